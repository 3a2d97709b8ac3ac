// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.upc.validator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jtccia.util.BaseDatos;

/**
 * Valores de la UPC adicional por año, departamento y municipio (tabla valor_upc_adicional). Una
 * fila sin municipio vale para todo el departamento y una sin departamento para el resto del país;
 * para un municipio cuentan los valores más específicos que haya.
 */
public class ValidadorValorUPC {

	private static final String VALIDO = "true";

	/** "año|departamento|municipio" (vacío si la fila no lo fija) -> valores permitidos. */
	private static Map<String, List<Long>> tarifasAnioUPC = new HashMap<String, List<Long>>();

	/**
	 * @return los valores cargados por año, departamento y municipio
	 */
	public static Map<String, List<Long>> getTarifasAnioUPC() {
		return tarifasAnioUPC;
	}

	/**
	 * Carga los valores de la UPC adicional.
	 */
	public static synchronized void cargarValores(Connection conexion) throws SQLException {
		Map<String, List<Long>> valores = new HashMap<String, List<Long>>();
		PreparedStatement consulta = null;
		ResultSet resultado = null;
		try {
			consulta = conexion.prepareStatement(
					"SELECT vua_anio, vua_departamento, vua_municipio, vua_valor FROM valor_upc_adicional");
			resultado = consulta.executeQuery();
			while (resultado.next()) {
				valores.computeIfAbsent(llave(resultado.getInt(1), (Integer) resultado.getObject(2),
						(Integer) resultado.getObject(3)), k -> new ArrayList<Long>()).add(resultado.getLong(4));
			}
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
		}
		tarifasAnioUPC = valores;
	}

	/**
	 * Valida el valor de la UPC adicional del periodo de salud en el municipio.
	 *
	 * @return "true" si el valor es uno de los permitidos; si no, los valores permitidos separados
	 *         por comas (vacío si no hay valores para el año)
	 */
	public static String validar(String departamento, String municipio, int anno, int mes, long valorUPC) {
		Integer codigoDepartamento = entero(departamento);
		List<Long> permitidos = tarifasAnioUPC.get(llave(anno, codigoDepartamento, entero(municipio)));
		if (permitidos == null) {
			permitidos = tarifasAnioUPC.get(llave(anno, codigoDepartamento, null));
		}
		if (permitidos == null) {
			permitidos = tarifasAnioUPC.getOrDefault(llave(anno, null, null), new ArrayList<Long>());
		}
		if (permitidos.contains(valorUPC)) {
			return VALIDO;
		}
		List<String> textos = new ArrayList<String>();
		for (Long permitido : permitidos) {
			textos.add(String.valueOf(permitido));
		}
		return String.join(",", textos);
	}

	private static String llave(int anno, Integer departamento, Integer municipio) {
		return anno + "|" + (departamento == null ? "" : departamento) + "|" + (municipio == null ? "" : municipio);
	}

	private static Integer entero(String valor) {
		return valor != null && valor.trim().matches("\\d+") ? Integer.valueOf(valor.trim()) : null;
	}
}
