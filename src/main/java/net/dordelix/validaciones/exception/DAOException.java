/*
 * Checked exception for data-access failures whose constructor prefixes every message with
 * "DAOException : " and keeps the cause.
 */
package net.dordelix.validaciones.exception;

public class DAOException extends Exception {

    private static final long serialVersionUID = -3545874145294438770L;

    public DAOException(String msg, Throwable t) {
        super("DAOException : " + msg, t);
    }
}
