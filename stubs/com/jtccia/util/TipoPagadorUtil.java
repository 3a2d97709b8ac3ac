// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.util.Arrays;
import java.util.List;

/**
 * Tipos de pagador de la planilla de pensionados (campo 12-16).
 */
public class TipoPagadorUtil {

	/** Tipos de pagador de pensiones válidos: los que el validador anuncia (1, 2, 3 y 4). */
	private static final List<Integer> TIPOS_PAGADOR_ACTIVOS = Arrays.asList(1, 2, 3, 4);

	/**
	 * Indica si el tipo es un tipo de pagador de pensiones válido.
	 */
	public static boolean isActivo(int tipoPagador) {
		return TIPOS_PAGADOR_ACTIVOS.contains(tipoPagador);
	}
}
