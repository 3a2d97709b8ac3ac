// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.arboldesiciones.interssi;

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

import com.jtccia.arboldesiciones.pojos.ValidacionDecreto923;
import com.jtccia.util.BaseDatos;
import com.jtccia.util.ParametrosInterssi;

import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Carga los datos de decisión de la base de datos: los parámetros (ParametrosInterssi), los rangos
 * del Decreto 923 y el árbol de tarifas de salud que responde FachadaInterssi. Las cooperativas
 * exentas y los NIT del cotizante 58 los carga ConfiguracionesHelper; aquí se leen de sus mapas.
 */
public class CargadorArboles {

	private static final String PLANILLA_INDEPENDIENTE = "I";
	private static final String PLANILLA_DEPENDIENTE = "D";
	private static final String ESTADO_ACTIVO = "A";

	private static Map<String, List<ValidacionDecreto923>> mapaValidacionDecreto923 = new HashMap<String, List<ValidacionDecreto923>>();
	private static List<ReglaTarifaSalud> arbolTarifasSalud = new ArrayList<ReglaTarifaSalud>();

	/**
	 * Carga los parámetros activos, los rangos del Decreto 923 y el árbol de tarifas de salud.
	 */
	public static synchronized void cargarArboles(Connection conexion) throws SQLException {
		cargarParametros(conexion);
		cargarValidacionDecreto923(conexion);
		cargarArbolTarifasSalud(conexion);
	}

	/**
	 * @return nit -> "S"/"N" (si la cooperativa aporta parafiscales), el mapa de ConfiguracionesHelper
	 */
	public static Map<String, String> getListaCooperativasExentas() {
		return ConfiguracionesHelper.getMapaCooperativasExentas();
	}

	/**
	 * @return los NIT autorizados para el tipo de cotizante 58 (el mapa de ConfiguracionesHelper)
	 */
	public static Collection<String> getListaNitMinCot58() {
		if (ConfiguracionesHelper.getMapaNitsCot58() == null) {
			return Collections.emptySet();
		}
		return ConfiguracionesHelper.getMapaNitsCot58().keySet();
	}

	/**
	 * @return rangos del Decreto 923 por tipo de planilla: "I" (periodos de salud y pensión
	 *         iguales) y "D"
	 */
	public static Map<String, List<ValidacionDecreto923>> getMapaValdiacionDecreto923() {
		return mapaValidacionDecreto923;
	}

	static List<ReglaTarifaSalud> getArbolTarifasSalud() {
		return arbolTarifasSalud;
	}

	private static void cargarParametros(Connection conexion) throws SQLException {
		PreparedStatement consulta = null;
		ResultSet resultado = null;
		try {
			consulta = conexion.prepareStatement("SELECT par_nombre, par_valor FROM parametros WHERE par_estado = ?");
			consulta.setString(1, ESTADO_ACTIVO);
			resultado = consulta.executeQuery();
			Map<String, String> parametros = ParametrosInterssi.getMapaParametros();
			while (resultado.next()) {
				parametros.put(resultado.getString("par_nombre"), resultado.getString("par_valor"));
			}
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
		}
	}

	private static void cargarValidacionDecreto923(Connection conexion) throws SQLException {
		Map<String, List<ValidacionDecreto923>> mapa = new HashMap<String, List<ValidacionDecreto923>>();
		mapa.put(PLANILLA_INDEPENDIENTE, new ArrayList<ValidacionDecreto923>());
		mapa.put(PLANILLA_DEPENDIENTE, new ArrayList<ValidacionDecreto923>());
		PreparedStatement consulta = null;
		ResultSet resultado = null;
		try {
			consulta = conexion.prepareStatement("SELECT vd_tipo_planilla, vd_rango_inicial, vd_rango_final, "
					+ "vd_fecha_inicio_validacion FROM validacion_decreto_923 ORDER BY vd_rango_inicial");
			resultado = consulta.executeQuery();
			while (resultado.next()) {
				ValidacionDecreto923 validacion = new ValidacionDecreto923(resultado.getInt("vd_rango_inicial"),
						resultado.getInt("vd_rango_final"), resultado.getDate("vd_fecha_inicio_validacion"));
				mapa.computeIfAbsent(resultado.getString("vd_tipo_planilla"), k -> new ArrayList<ValidacionDecreto923>())
						.add(validacion);
			}
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
		}
		mapaValidacionDecreto923 = mapa;
	}

	private static void cargarArbolTarifasSalud(Connection conexion) throws SQLException {
		List<ReglaTarifaSalud> reglas = new ArrayList<ReglaTarifaSalud>();
		PreparedStatement consulta = null;
		ResultSet resultado = null;
		try {
			consulta = conexion.prepareStatement("SELECT * FROM arbol_tarifas_salud");
			resultado = consulta.executeQuery();
			while (resultado.next()) {
				reglas.add(new ReglaTarifaSalud(resultado));
			}
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(consulta);
		}
		arbolTarifasSalud = reglas;
	}
}
