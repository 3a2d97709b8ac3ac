package net.dordelix.pila.nucleo.tarifas;

import java.time.YearMonth;

/**
 * Periodos fijos del núcleo PILA que usan las reglas de liquidación.
 */
public final class Core {

	/**
	 * Primer periodo de pensión en el que los tipos de cotizante 33 y 36 reportan los días según
	 * sus novedades (partición de líneas). Antes de él siempre reportan 30 días.
	 */
	public static final YearMonth PERIODO_INICIO_PARTICION_LINEAS_INDEPENDIENTE = YearMonth.of(2017, 2);

	/**
	 * Último periodo de pensión en el que los tipos de cotizante 33 y 36 reportan los días según
	 * sus novedades. Después de él vuelven a reportar siempre 30 días.
	 */
	public static final YearMonth PERIODO_FIN_PARTICION_LINEAS_INDEPENDIENTE = YearMonth.of(2019, 9);

	private Core() {
	}
}
