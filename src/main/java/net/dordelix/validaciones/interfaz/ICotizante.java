/*
 * Declares a marker interface with no methods, so implementing it adds no behavior.
 */
package net.dordelix.validaciones.interfaz;

public interface ICotizante {

}
