// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.aportes;

/**
 * Subsistemas con los que trabaja el Calculador. CCF, MIN y ESAP se agrupan en PARAFISCALES;
 * SENA e ICBF en SENA_ICBF (CalculadorUtil, IBCsCalculator).
 */
public enum Subsistema {
	AFP, EPS, ARP, PARAFISCALES, SENA_ICBF
}
