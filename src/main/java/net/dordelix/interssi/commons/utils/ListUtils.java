package net.dordelix.interssi.commons.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListUtils {
	/**
	 * Retorna, como CSV, la cadena de carácteres que está en la lista.
	 * Este método es específico para cuando necesitamos una lista de strings para colocarlos luego en cláusulas IN de consultas SQL.
	 */
	public static String convertListStringToCSV(List<String> stringList) {
		// A null or empty list gives "". Values are joined as-is with no quoting, and a null
		// element becomes "null".
		String csv = "";
		if (stringList != null && ! stringList.isEmpty()) {
			Iterator<String> listIt = stringList.iterator();
			while (listIt.hasNext()) {
				String value = listIt.next();
				csv = csv + value;
				if (listIt.hasNext()) {
					csv = csv + ",";
				}
			}
			return csv;
		} else {
			return csv;
		}
	}
	
	/**
	 * Retorna, como CSV, los valores numéricos que están en la lista.
	 * Este método es específico para cuando necesitamos una lista de valores para colocarlos luego en cláusulas IN de consultas SQL.
	 */
	public static String convertListBigDecimalToCSV(List<BigDecimal> bigdecimalList) {
		String csv = "";
		if (bigdecimalList != null && ! bigdecimalList.isEmpty()) {
			Iterator<BigDecimal> listIt = bigdecimalList.iterator();
			while (listIt.hasNext()) {
				BigDecimal value = listIt.next();
				// Se escribe vía double: 5320 sale "5320.0" y sólo se redondea lo que excede la
				// precisión de double.
				csv = csv + String.valueOf(value.doubleValue());
				if (listIt.hasNext()) {
					csv = csv + ",";
				}
			}
			return csv;
		} else {
			return csv;
		}
	}
	
	/**
	 * Retorna una lista de Strings que involucra números POSIBLEMENTE con punto flotante.
	 * Como la base de datos puede estar retornandonos números como 5320.0000 y eso causa problemas
	 * al ejecutar querys HQL con IN (clause) el cual causa errores infortunadamente
	 */
	public static List<String> ajustarListaNumerosConPuntoFlotante(List<String> lista) {
		List<String> listaNumeros = new ArrayList<>();
		// A null list throws NullPointerException. Null or empty entries are dropped, and
		// non-numeric text throws NumberFormatException. For example, "5320.0000" gives "5320.0"
		// and "7" gives "7.0".
		for (String numero : lista) {
			if (numero != null && ! numero.isEmpty()) {
				Double realNumber = Double.valueOf(numero);
				listaNumeros.add(String.valueOf(realNumber));
			}
		}
		return listaNumeros;
	}
	
	/**
	 * Retorna una nueva lista generica eliminando los valores repetidos. Si la lista es nula o está vacía, entonces retorna una lista vacía.
	 */
	public static <E> List<E> eliminarDuplicados(List<E> lista) {
		// Always a new list. It keeps the first occurrence of each value in the original order,
		// and duplicates are found with equals.
		List<E> newList = new ArrayList<E>();
		if (lista != null && ! lista.isEmpty()) {
			for (E value : lista) {
				if (! newList.contains(value)) {
					newList.add(value);
				}
			}
			return newList;
		} else {
			return newList;
		}
	}
	
	/**
	 * Retorna, como CSV, la cadena de carácteres que está en el array.
	 * Si se indica, cada valor queda encerrado en apóstrofes.
	 * Este método es específico para cuando necesitamos una lista de strings para colocarlos luego en cláusulas IN de consultas SQL.
	 */
	public static String convertArrayStringToCSV(String[] stringArray, boolean usingSimpleQuotes) {
		String csv = "";
		if (stringArray != null && stringArray.length != 0) {
			int cantidadValores = stringArray.length;
			for (int i=0; i<cantidadValores; i++) {
				// Each value is trimmed before optional quoting: {" a", "b"} with quotes gives
				// "'a','b'". A null element throws NullPointerException.
				String value = stringArray[i].trim();
				if (usingSimpleQuotes) {
					value = "'"+value+"'";
				}
				csv = csv + value;
				if (i+1 < cantidadValores) {
					csv = csv + ",";
				}
			}
			return csv;
		} else {
			return csv;
		}
	}
}
