/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.ralbenex.accountservices.logic;

public final class AccountLogicHolder {
}
