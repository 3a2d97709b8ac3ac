// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Parámetros de la aplicación por nombre (tabla parametros: par_nombre -> par_valor). Los llena
 * CargadorArboles.cargarArboles mientras el mapa está vacío. Un listado con nombre es un parámetro
 * cuyo valor son elementos separados por comas.
 */
public class ParametrosInterssi {

	private static final String SEPARADOR_LISTADO = ",";

	private static Map<String, String> mapaParametros = new HashMap<String, String>();

	/**
	 * @return el mapa nombre -> valor de los parámetros cargados
	 */
	public static Map<String, String> getMapaParametros() {
		return mapaParametros;
	}

	/**
	 * @return el valor del parámetro, o null si no existe
	 */
	public static String obtener(String nombre) {
		return mapaParametros.get(nombre);
	}

	/**
	 * Indica si el valor es uno de los elementos del listado con ese nombre.
	 */
	public static boolean seEncuentraValorEnListado(String nombreListado, String valor) {
		String listado = mapaParametros.get(nombreListado);
		if (listado == null || valor == null) {
			return false;
		}
		for (String elemento : listado.split(SEPARADOR_LISTADO)) {
			if (elemento.trim().equals(valor.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Indica si el valor está entre los valores del parámetro (p.ej. el código de una AFP en
	 * primaMedia).
	 */
	public static boolean existeValorParametro(String nombre, String valor) {
		return seEncuentraValorEnListado(nombre, valor);
	}
}
