/*
 * Unchecked exception that keeps the interrupting InterruptedException as its cause, under a fixed
 * message about retry waits.
 */
package com.instabug.library.networkv2.execptions;

public final class NetworkRetryInterruptedException extends RuntimeException {
    public NetworkRetryInterruptedException(InterruptedException e) {
        super("Thread is interrupted while waiting for the next network request retry!", e);
    }
}
