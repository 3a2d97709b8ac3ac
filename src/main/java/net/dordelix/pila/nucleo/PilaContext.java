package net.dordelix.pila.nucleo;

/**
 * Contexto de la planilla en el que se liquida un aporte: cotizantes activos o pensionados.
 */
public enum PilaContext {
	ACTIVOS,
	PENSIONADOS,
	;
}
