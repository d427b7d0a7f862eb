package com.ralbenex.accountservices.moudle;

/**
 * Answer of the BindPhone call; data is the signed-in user when the server sends one.
 */
public class BindPhoneModel extends LoginModel {
}
