package com.ralbenex.accountservices.moudle;

/**
 * Answer of the Register call; data is the signed-in user when the server sends one.
 */
public class RegisterModel extends LoginModel {
}
