// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.validador.administradoras;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.jtccia.util.BaseDatos;
import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Administradoras de la aplicación y su vigencia (tabla prestadora_servicios: pse_estado,
 * pse_fecha_inicio, pse_fecha_fin). Una administradora está activa en un periodo si su vigencia lo
 * cubre; sin fecha de fin, si su estado no es inactivo ('I').
 */
public class AdministradorasInterssi {

	private static final String ESTADO_INACTIVO = "I";
	private static final String CONSULTA_VIGENCIA = "SELECT pse_codigo, pse_estado, pse_fecha_inicio, pse_fecha_fin "
			+ "FROM prestadora_servicios";

	/** código -> {estado, fecha de inicio, fecha de fin}, cargado la primera vez que se consulta. */
	private static Map<String, Object[]> vigencias;

	/**
	 * @return código -> administradora, el mapa que carga ConfiguracionesHelper
	 */
	public static ConcurrentHashMap<String, Prestadora> getMapaPrestadora() {
		return ConfiguracionesHelper.getMapaPrestadoras();
	}

	/**
	 * Consulta en la base de datos si la administradora está activa en el periodo.
	 */
	public static boolean esAdministradoraActivaBD(String codigo, String anno, String mes) {
		Connection conexion = null;
		PreparedStatement consulta = null;
		ResultSet resultado = null;
		try {
			conexion = Conexion.getConexion();
			consulta = conexion.prepareStatement(CONSULTA_VIGENCIA + " WHERE pse_codigo = ?");
			consulta.setString(1, codigo);
			resultado = consulta.executeQuery();
			return resultado.next() && activaEnPeriodo(vigencia(resultado), Integer.parseInt(anno.trim()),
					Integer.parseInt(mes.trim()));
		} catch (SQLException e) {
			throw new IllegalStateException("No fue posible consultar la administradora " + codigo, e);
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
			BaseDatos.cerrarConexion(conexion);
		}
	}

	/**
	 * Vigencia en memoria (se carga una vez) de la administradora en el periodo.
	 */
	static boolean estaActiva(String codigo, int anno, int mes) {
		Object[] vigencia = obtenerVigencias().get(codigo);
		return vigencia != null && activaEnPeriodo(vigencia, anno, mes);
	}

	private static synchronized Map<String, Object[]> obtenerVigencias() {
		if (vigencias == null) {
			Map<String, Object[]> cargadas = new HashMap<String, Object[]>();
			Connection conexion = null;
			PreparedStatement consulta = null;
			ResultSet resultado = null;
			try {
				conexion = Conexion.getConexion();
				consulta = conexion.prepareStatement(CONSULTA_VIGENCIA);
				resultado = consulta.executeQuery();
				while (resultado.next()) {
					cargadas.put(resultado.getString("pse_codigo"), vigencia(resultado));
				}
			} catch (SQLException e) {
				throw new IllegalStateException("No fue posible cargar las administradoras", e);
			} finally {
				BaseDatos.cerrarResultSet(resultado);
				BaseDatos.cerrarPrepare(consulta);
				BaseDatos.cerrarConexion(conexion);
			}
			vigencias = cargadas;
		}
		return vigencias;
	}

	private static Object[] vigencia(ResultSet fila) throws SQLException {
		Date inicio = fila.getDate("pse_fecha_inicio");
		Date fin = fila.getDate("pse_fecha_fin");
		return new Object[] { fila.getString("pse_estado"), inicio == null ? null : inicio.toLocalDate(),
				fin == null ? null : fin.toLocalDate() };
	}

	/**
	 * La vigencia cubre algún día del periodo; sin fecha de fin, el estado no debe ser inactivo.
	 */
	private static boolean activaEnPeriodo(Object[] vigencia, int anno, int mes) {
		YearMonth periodo = YearMonth.of(anno, mes);
		LocalDate inicio = (LocalDate) vigencia[1];
		LocalDate fin = (LocalDate) vigencia[2];
		boolean iniciada = inicio == null || !inicio.isAfter(periodo.atEndOfMonth());
		boolean vigente = fin == null ? !ESTADO_INACTIVO.equals(vigencia[0]) : !fin.isBefore(periodo.atDay(1));
		return iniciada && vigente;
	}
}
