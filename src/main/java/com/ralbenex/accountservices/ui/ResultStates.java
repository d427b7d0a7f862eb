/*
 * Three int constants naming states: none (0), SMS (1) and password (3).
 */
package com.ralbenex.accountservices.ui;

public class ResultStates {
    public static final int STATE_NONE = 0;
    public static final int STATE_SMS = 1;
    public static final int STATE_PASSWORD = 3;
}
