// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.util.EnumMap;
import java.util.Map;

import net.dordelix.interssi.commons.constant.TipoAportante;

/**
 * Conversión entre los tipos de aportante del registro de la aplicación (TipoAportante, "01" a
 * "11", que incluye los pagadores de pensiones) y el tipo de aportante de la planilla de activos
 * (campo 1-21 de la PILA).
 */
public class TipoAportanteUtil {

	/** Tipo de aportante sin equivalente. */
	private static final int SIN_EQUIVALENTE = 0;

	/** Código PILA de cada tipo de aportante de activos; los pagadores de pensiones no están. */
	private static final Map<TipoAportante, Integer> CODIGOS_PILA_ACTIVOS = new EnumMap<TipoAportante, Integer>(TipoAportante.class);

	static {
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.EMPLEADOR, 1);
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.INDEPENDIENTE, 2);
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD, 3);
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.AGREMIACIONES_O_ASOCIACIONES, 4);
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.COOPERATIVA_DE_TRABAJO_ASOCIADO, 5);
		CODIGOS_PILA_ACTIVOS.put(
				TipoAportante.MISION_DIPLOMATICA_CONSULAR_O_DE_ORGANISMOS_MULTILATERALES_NO_SOMETIDOS_A_LA_LEGISLACION_COLOMBIANA, 6);
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.ORGANIZACIONES_ADMINISTRADORAS_DEL_PROGRAMA_DE_HOGARES_DE_BIENESTAR, 7);
		CODIGOS_PILA_ACTIVOS.put(TipoAportante.PAGADOR_DE_APORTES_DE_LOS_CONCEJALES_MUNICIPALES_O_DISTRITALES, 8);
	}

	/**
	 * Tipo de aportante de la aplicación a código PILA de activos; 0 si es un tipo de pensionados.
	 */
	public static int convertirActivos(int tipoAportante) {
		for (TipoAportante tipo : CODIGOS_PILA_ACTIVOS.keySet()) {
			if (Integer.parseInt(tipo.getValor()) == tipoAportante) {
				return CODIGOS_PILA_ACTIVOS.get(tipo);
			}
		}
		return SIN_EQUIVALENTE;
	}

	/**
	 * Código PILA de activos a tipo de aportante de la aplicación; 0 si no es un código de activos.
	 */
	public static int convertirActivosaInterssi(int tipoAportantePila) {
		for (Map.Entry<TipoAportante, Integer> entrada : CODIGOS_PILA_ACTIVOS.entrySet()) {
			if (entrada.getValue() == tipoAportantePila) {
				return Integer.parseInt(entrada.getKey().getValor());
			}
		}
		return SIN_EQUIVALENTE;
	}

	/**
	 * Indica si el tipo de aportante de la aplicación es de activos (no un pagador de pensiones).
	 */
	public static boolean isActivo(int tipoAportante) {
		return convertirActivos(tipoAportante) != SIN_EQUIVALENTE;
	}
}
