// Stand-in for the websuites framework: its checked exception.
package com.websuites.core.exception;

public class WsException extends Exception {
}
