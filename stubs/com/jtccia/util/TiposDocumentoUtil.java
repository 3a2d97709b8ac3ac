// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Validación del tipo y el número de documento de las personas de una planilla. Cada método
 * devuelve el texto del error, o "" si el valor es válido. Las reglas se cargan de las tablas
 * formato_tipo_documento (longitud y si el número es sólo de dígitos) y tipo_documento_rol (qué
 * tipos admite cada rol, para todos los tipos de aportante, cotizante o pagador o sólo para uno).
 */
public class TiposDocumentoUtil {

	private static final String APORTANTE = "APORTANTE";
	private static final String REPRESENTANTE = "REPRESENTANTE";
	private static final String PAGADOR = "PAGADOR";
	private static final String EMPLEADO = "EMPLEADO";
	private static final String EMPLEADO_UPC = "EMPLEADO_UPC";
	private static final String PENSIONADO = "PENSIONADO";
	private static final String CAUSANTE = "CAUSANTE";
	private static final String VALIDO = "";

	/** tipo de documento -> {longitud máxima, sólo dígitos}. */
	private static Map<String, Object[]> formatos = new HashMap<String, Object[]>();
	/** rol -> tipo de documento -> tipos (de aportante, cotizante o pagador) que lo admiten; null es todos. */
	private static Map<String, Map<String, List<Integer>>> tiposPorRol = new HashMap<String, Map<String, List<Integer>>>();

	/**
	 * Carga las reglas de los tipos de documento.
	 */
	public static synchronized void cargar(Connection conexion) throws SQLException {
		Map<String, Object[]> nuevosFormatos = new HashMap<String, Object[]>();
		Map<String, Map<String, List<Integer>>> nuevosTipos = new HashMap<String, Map<String, List<Integer>>>();
		PreparedStatement consulta = null;
		ResultSet resultado = null;
		try {
			consulta = conexion.prepareStatement(
					"SELECT ftd_tipo_documento, ftd_longitud_maxima, ftd_solo_numeros FROM formato_tipo_documento");
			resultado = consulta.executeQuery();
			while (resultado.next()) {
				nuevosFormatos.put(resultado.getString(1).trim(),
						new Object[] { resultado.getInt(2), resultado.getBoolean(3) });
			}
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
			consulta = conexion.prepareStatement("SELECT tdr_rol, tdr_tipo_documento, tdr_tipo FROM tipo_documento_rol");
			resultado = consulta.executeQuery();
			while (resultado.next()) {
				nuevosTipos.computeIfAbsent(resultado.getString(1).trim(), k -> new HashMap<String, List<Integer>>())
						.computeIfAbsent(resultado.getString(2).trim(), k -> new ArrayList<Integer>())
						.add((Integer) resultado.getObject(3));
			}
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
		}
		formatos = nuevosFormatos;
		tiposPorRol = nuevosTipos;
	}

	/**
	 * @return los tipos de documento que admite un aportante (vacío si no se han cargado)
	 */
	public static Collection<String> getTiposDocumentoAportante() {
		return tiposPorRol.getOrDefault(APORTANTE, Collections.<String, List<Integer>>emptyMap()).keySet();
	}

	public static String esTipoIdentificacionAportanteValido(String tipoDocumento, int tipoAportante) {
		return validarTipo(tipoDocumento, APORTANTE, tipoAportante, "el aportante");
	}

	public static String esNumeroIdentificacionAportanteValido(String tipoDocumento, String numero) {
		return validarNumero(tipoDocumento, numero);
	}

	public static String esTipoIdentificacionRepresentanteValido(String tipoDocumento, int tipoAportante) {
		return validarTipo(tipoDocumento, REPRESENTANTE, tipoAportante, "el representante legal");
	}

	public static String esNumeroIdentificacionRepresentanteValido(String tipoDocumento, String numero) {
		return validarNumero(tipoDocumento, numero);
	}

	public static String esTipoIdentificacionPagadorValido(String tipoDocumento, int tipoPagador) {
		return validarTipo(tipoDocumento, PAGADOR, tipoPagador, "el pagador de pensiones");
	}

	public static String esNumeroIdentificacionPagadorValido(String tipoDocumento, String numero) {
		return validarNumero(tipoDocumento, numero);
	}

	public static String esTipoIdentificacionEmpleadoValido(String tipoDocumento, int tipoCotizante) {
		return validarTipo(tipoDocumento, EMPLEADO, tipoCotizante, "el cotizante");
	}

	public static String esTipoIdentificacionEmpleadoUPCValido(String tipoDocumento) {
		return validarTipo(tipoDocumento, EMPLEADO_UPC, null, "el beneficiario de la UPC adicional");
	}

	public static String esNumeroIdentificacionEmpleadoValido(String tipoDocumento, String numero) {
		return validarNumero(tipoDocumento, numero);
	}

	public static String esTipoIdentificacionPensinadoValido(String tipoDocumento, int tipoPagador) {
		return validarTipo(tipoDocumento, PENSIONADO, tipoPagador, "el pensionado");
	}

	public static String esNumeroIdentificacionPensinadoValido(String tipoDocumento, String numero) {
		return validarNumero(tipoDocumento, numero);
	}

	public static String esTipoIdentificacionCausanteValido(String tipoDocumento, int tipoPagador) {
		return validarTipo(tipoDocumento, CAUSANTE, tipoPagador, "el causante");
	}

	public static String esNumeroIdentificacionCausanteValido(String tipoDocumento, String numero) {
		return validarNumero(tipoDocumento, numero);
	}

	/**
	 * El tipo de documento es admitido para el rol, en general o para ese tipo de aportante,
	 * cotizante o pagador.
	 */
	private static String validarTipo(String tipoDocumento, String rol, Integer tipo, String persona) {
		if (tipoDocumento == null || tipoDocumento.trim().isEmpty()) {
			return "El tipo de documento es obligatorio para " + persona;
		}
		List<Integer> tipos = tiposPorRol.getOrDefault(rol, Collections.<String, List<Integer>>emptyMap())
				.get(tipoDocumento.trim());
		if (tipos == null || !(tipos.contains(null) || tipos.contains(tipo))) {
			return "El tipo de documento " + tipoDocumento.trim() + " no es válido para " + persona
					+ (tipo == null ? "" : " de tipo " + tipo);
		}
		return VALIDO;
	}

	/**
	 * El número no está vacío, sólo tiene letras y dígitos (sólo dígitos si el tipo lo exige) y no
	 * supera la longitud del tipo.
	 */
	private static String validarNumero(String tipoDocumento, String numero) {
		if (numero == null || numero.trim().isEmpty()) {
			return "El número de documento es obligatorio";
		}
		Object[] formato = tipoDocumento == null ? null : formatos.get(tipoDocumento.trim());
		if (formato == null) {
			return "El tipo de documento " + tipoDocumento + " no es válido";
		}
		String valor = numero.trim();
		if ((Boolean) formato[1] && !valor.matches("\\d+")) {
			return "El número de documento " + valor + " debe ser numérico para el tipo " + tipoDocumento.trim();
		}
		if (!valor.matches("[A-Za-z0-9]+")) {
			return "El número de documento " + valor + " sólo admite letras y números";
		}
		if (valor.length() > (Integer) formato[0]) {
			return "El número de documento " + valor + " supera la longitud máxima de " + formato[0]
					+ " caracteres del tipo " + tipoDocumento.trim();
		}
		return VALIDO;
	}
}
