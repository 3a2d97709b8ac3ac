package net.dordelix.validaciones.estructura;

import java.math.BigDecimal;

/**
 * Clase para el manejo de cadenas.
 */
public class Cadenas {

	/**
	 * Funcion para completar las cadenas a lo especificado en la estructura.
	 * Si la cadena es mas grande se recorta, si es mas pequeña se completa.
	 * Los campos numericos enteros se completan con 0 a la izquierda, los
	 * numericos con punto decimal con 0 a la derecha y los demas con espacios
	 * a la derecha.
	 * @param cadena valor original.
	 * @param longitudTotalCadena es la longitud que define la estructura.
	 * @param campoNumerico es si es un campo de tipo numerico o string.
	 * @return la cadena formateada.
	 */
	public static String completarCadena(String cadena, 
			int longitudTotalCadena, boolean campoNumerico) {
		// Null is treated as empty and comes out as all zeros or spaces.
		String cadenaFinal = "";
		if(cadena!= null) {
			cadenaFinal = cadena;
		}
		// Decided once from the input, so decimals pad on the right: "1.5" at width 5 gives
		// "1.500", while "42" gives "00042".
		boolean esDecimal = cadenaFinal.indexOf(".")!=-1;
		int longitudCadena = cadenaFinal.length();
		if(longitudCadena < longitudTotalCadena) {
			while(longitudCadena<longitudTotalCadena) {
				if(campoNumerico) {
					if(esDecimal) {
						cadenaFinal = cadenaFinal + "0";
					} else {
						cadenaFinal = "0" + cadenaFinal;
					}
				} else {
					cadenaFinal = cadenaFinal + " ";
				}
				longitudCadena = cadenaFinal.length();
			}
		} else {
			// Equal lengths return the value unchanged. A negative length throws here.
			cadenaFinal = cadenaFinal.substring(0, longitudTotalCadena);
		}
		
		return cadenaFinal;
	}
	
	/**
	 * Funcion para completar las cadenas a lo especificado en la estructura.
	 * Si la cadena es mas grande se recorta, si es mas pequeña se completa.
	 * Los campos numericos (incluso los decimales) se completan con 0 a la
	 * izquierda y los demas con espacios a la derecha. Para este caso se
	 * compacta el valor del decimal en caso de que tenga punto decimal (.).
	 * @param cadena valor original.
	 * @param longitudTotalCadena es la longitud que define la estructura.
	 * @param campoNumerico es si es un campo de tipo numerico o string.
	 * @return la cadena formateada.
	 */
	public static String completarCadenaEspecial(String cadena, 
			int longitudTotalCadena, boolean campoNumerico) {
		String cadenaFinal = "";
		if(cadena!= null) {
			cadenaFinal = cadena;
		}
		if(campoNumerico) {
			// Only a dot at index 2 or later triggers compaction, so "12.50" becomes "12.5" but
			// "1.50" is kept as is. Non-numeric text with such a dot throws NumberFormatException.
			// El valor queda sin notación exponencial, con todos sus dígitos y al menos un decimal.
			if(cadenaFinal.indexOf(".")>1) {
				BigDecimal valor = new BigDecimal(cadenaFinal.trim()).stripTrailingZeros();
				if(valor.scale()<1) {
					valor = valor.setScale(1);
				}
				cadenaFinal = valor.toPlainString();
			}
		}
		int longitudCadena = cadenaFinal.length();
		if(longitudCadena < longitudTotalCadena) {
			while(longitudCadena<longitudTotalCadena) {
				if(campoNumerico) {
					cadenaFinal = "0" + cadenaFinal;
				} else {
					cadenaFinal = cadenaFinal + " ";
				}				
				longitudCadena = cadenaFinal.length();
			}
		} else {
			cadenaFinal = cadenaFinal.substring(0, longitudTotalCadena);
		}
		return cadenaFinal;
	}
}
