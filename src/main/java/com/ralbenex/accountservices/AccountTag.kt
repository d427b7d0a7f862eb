/*
 * Declares an empty marker interface that gives implementing types nothing.
 */
package com.ralbenex.accountservices

interface AccountTag
