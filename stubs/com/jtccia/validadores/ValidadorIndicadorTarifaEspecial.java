// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.validadores;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import com.jtccia.util.BaseDatos;
import com.jtccia.validador.conexion.Conexion;

/**
 * Valores permitidos del indicador de tarifa especial de pensiones (campo 2-77) según el periodo y
 * el tipo y subtipo de cotizante, leídos de la tabla indicador_tarifa_especial la primera vez que se
 * consultan.
 */
public class ValidadorIndicadorTarifaEspecial {

	private static List<Object[]> reglas;

	/**
	 * @return lista modificable de indicadores permitidos; 0 (sin tarifa especial) si la tabla lo
	 *         permite para todos
	 */
	public static List<Integer> validarIndicadorCotizante(YearMonth periodoPension, Integer tipoCotizante,
			Integer subTipoCotizante) {
		List<Integer> indicadores = new ArrayList<Integer>();
		for (Object[] regla : obtenerReglas()) {
			Integer indicador = (Integer) regla[0];
			Integer tipo = (Integer) regla[1];
			Integer subtipo = (Integer) regla[2];
			YearMonth inicio = YearMonth.parse((String) regla[3]);
			YearMonth fin = regla[4] == null ? null : YearMonth.parse((String) regla[4]);
			if ((tipo == null || tipo.equals(tipoCotizante)) && (subtipo == null || subtipo.equals(subTipoCotizante))
					&& !periodoPension.isBefore(inicio) && (fin == null || !periodoPension.isAfter(fin))
					&& !indicadores.contains(indicador)) {
				indicadores.add(indicador);
			}
		}
		return indicadores;
	}

	private static synchronized List<Object[]> obtenerReglas() {
		if (reglas == null) {
			List<Object[]> cargadas = new ArrayList<Object[]>();
			Connection conexion = null;
			PreparedStatement consulta = null;
			ResultSet resultado = null;
			try {
				conexion = Conexion.getConexion();
				consulta = conexion.prepareStatement("SELECT ite_indicador, ite_tipo_cotizante, ite_subtipo_cotizante, "
						+ "ite_periodo_inicio, ite_periodo_fin FROM indicador_tarifa_especial");
				resultado = consulta.executeQuery();
				while (resultado.next()) {
					cargadas.add(new Object[] { resultado.getInt("ite_indicador"), resultado.getObject("ite_tipo_cotizante"),
							resultado.getObject("ite_subtipo_cotizante"), resultado.getString("ite_periodo_inicio"),
							resultado.getString("ite_periodo_fin") });
				}
			} catch (SQLException e) {
				throw new IllegalStateException("No fue posible cargar los indicadores de tarifa especial", e);
			} finally {
				BaseDatos.cerrarResultSet(resultado);
				BaseDatos.cerrarPrepare(consulta);
				BaseDatos.cerrarConexion(conexion);
			}
			reglas = cargadas;
		}
		return reglas;
	}
}
