/*
 * Checks a contributor's class-specific registration by querying lookup tables over JDBC and
 * returning string codes from `ResultadoValidacionAportante`. `AportanteValido` dispatches classes
 * 10, 12, 6 and 14 to one helper each and returns OK for every other class without querying. The
 * cooperative NIT list is cached in a static field shared by all instances and is reloaded after
 * `refrescarNitsCooperativas` or the setter empties it. Several helpers hand the caller's
 * connection to `BaseDatos.cerrarConexion` in their finally block. Helpers that catch a database
 * error print it and usually return an empty string.
 */
package net.dordelix.aportante.helper;

import com.jtccia.util.BaseDatos;
import com.jtccia.util.FechasUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordelix.interssi.commons.constant.ResultadoValidacionAportante;
import net.dordelix.interssi.commons.utils.FechasUtils;

/**
 * Validadores para las reglas de validación del APORTANTE
 */
public class ValidadoresAportante {
	
	
	/**
	 * Lista de NITs de Cooperativas
	 */
	private static List<String> nitsCooperativas; 
	
	/**
	 * Se refrescan los nits de cooperativas
	 */
	public static void refrescarNitsCooperativas() {
		// The loader below runs when the cache is null or empty, so the next cooperative check
		// rereads nits_cooperativas.
		nitsCooperativas = null;
	}


	/**
	 * The four class checks are mutually exclusive, so at most one helper runs per call. For
	 * example, class 6 goes only to the cooperative check, and class 3 returns OK at once.
	 */
	public String AportanteValido(int tipoAportante,String tipoDocumento, String numeroDocumento, Connection conexion,
			String sucursal) {
		
		// Left empty only when the chosen helper fails before assigning a code.
		String aportanteValido = "";

		// Solo se validan las clases 10 (agremiación), 12 (organización sindical),
		// 6 (cooperativa) y 14 (magisterio)
		if (tipoAportante != 10 &&
				tipoAportante != 12 &&
				tipoAportante != 6 &&
				tipoAportante != 14) {
			aportanteValido = ResultadoValidacionAportante.OK.getValor();
		} else {

			if (tipoAportante == 10)
				aportanteValido = aportanteValidoAgremiaciones(tipoAportante, tipoDocumento, numeroDocumento, conexion,
						sucursal);

			if (tipoAportante == 12)
				aportanteValido = aportanteValidoOrganizacionSindical(tipoAportante, tipoDocumento, numeroDocumento,
						conexion, sucursal);

			if (tipoAportante == 6)
				aportanteValido = aportanteValidoCooperativa(tipoAportante, numeroDocumento, conexion, sucursal);
			
			if (tipoAportante == 14)
				aportanteValido = esAportanteRegistradoMagisterio(tipoDocumento, numeroDocumento, conexion);
				
		}

		return aportanteValido;
	}

	
	/**
	 * Returns an empty string when the row matching type, number and branch has a non-empty
	 * fecinst; otherwise it returns the message. Exceptions propagate to the caller, and this
	 * method does not close the connection.
	 */
	public String validarFechaInstalacionPyme(String tipoIdeAportante, String numIdeAportante, String sucursal, Connection conexionInterssi) throws Exception {
		PreparedStatement enunciado = null;
		ResultSet resultado = null;
		boolean aportantePymeError = true;
		String respuesta = "";
		
		try {
			enunciado = conexionInterssi.prepareStatement(
					"SELECT fecinst FROM registrados_pymes WHERE tipo_ide = ? AND numero_ide = ? and sucursal = ?");
			enunciado.setString(1, tipoIdeAportante);
			enunciado.setString(2, numIdeAportante);
			enunciado.setString(3, sucursal);
			resultado = enunciado.executeQuery();
			
			// Only the first matching row is read. A missing row, a NULL value and an empty value
			// all lead to the message.
			if(resultado.next() && resultado.getString("fecinst") != null && !resultado.getString("fecinst").isEmpty())
				aportantePymeError = false;
			
			if(aportantePymeError)
				respuesta = "El aportante registra con clase de aportante C - Menor a 200 empleados "
						+ "MiPymes Decreto 525 de 2009 -, sin embargo no tiene una fecha de instalación válida"
						+ " para realizar la validación de acuerdo con la Resolución 3559 de 2018.";
			
			resultado.close();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
		}
		return respuesta;
	}


	/**
	 * Exceptions from the first query are swallowed, so the NIT check still runs afterwards. The
	 * result is OK only when the document number is in the cached NIT list.
	 */
	private String aportanteValidoCooperativa(int tipoAportante, String numeroDocumento, Connection conexion,
			String sucursal) {
		String aportanteValido = "";

		Connection conexionBD = null;
		boolean cooperativaAutorizada = false;
		ResultSet resultado = null;
		PreparedStatement statement = null;

		String tipoAportanteActual = null;
		try {
			
			statement = conexion
					.prepareStatement("SELECT pre_tipo_aportante FROM pre_registro where pre_numide=? and pre_sucursal=?");
			statement.setString(1, numeroDocumento);
			statement.setString(2, sucursal);
			resultado = statement.executeQuery();
			// If several rows match, the last one read wins.
			while (resultado.next()) {
				tipoAportanteActual = resultado.getString("pre_tipo_aportante");
			}

		} catch (Exception e) {
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(statement);
			BaseDatos.cerrarConexion(conexionBD);
		}

		Statement enunciado = null;
		try {

			// Los NITs de cooperativas se cargan una sola vez y quedan en memoria
			if (nitsCooperativas == null || nitsCooperativas.size() == 0) {
				// Rows are collected into a local list and assigned only at the end. A failure
				// partway through therefore leaves the cache null or empty, and the next call
				// retries the load.
				List<String> nitsCargados = new ArrayList<String>();
				enunciado = conexion.createStatement();
				String sqlQuery = "SELECT nit FROM nits_cooperativas";
				resultado = enunciado.executeQuery(sqlQuery);

				while (resultado.next())
					nitsCargados.add(resultado.getString("nit"));
				nitsCooperativas = nitsCargados;
			}
			// Uses exact `String.equals` matching, so the number must match the stored text
			// character for character.
			if (nitsCooperativas.contains(numeroDocumento))
				cooperativaAutorizada = true;

			if (cooperativaAutorizada) {

				// Reached from `AportanteValido` only with class 6, so an authorised NIT gives OK.
				if ((tipoAportante == 6 && cooperativaAutorizada))
					aportanteValido = ResultadoValidacionAportante.OK.getValor();
				else
					aportanteValido = ResultadoValidacionAportante.NO_ES_COOPERATIVA.getValor();

			} else
				aportanteValido = ResultadoValidacionAportante.NO_ES_COOPERATIVA.getValor();

		} catch (Exception e) {
			// If the load fails before a code is assigned, the method returns an empty string.
			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarRecursosBD(enunciado, conexionBD);
		}
		return aportanteValido;
	}

	/**
	 * Any row matching type and number means authorised (OK); no row gives NO_ES_AGREMIACION, and
	 * a `SQLException` gives an empty string.
	 */
	public String aportanteValidoAgremiaciones(int tipoAportante, String tipoDocumento, String numeroDocumento,
			Connection conexion, String sucursal) {

		PreparedStatement enunciado = null;
		boolean agremiacionAutorizada = false;
		String aportanteValido = "";
		ResultSet resultado = null;
		try {

			String sqlQuery = "SELECT agr_aut_id FROM agremiaciones_autorizadas WHERE agr_aut_tipoide=?"
					+ " and agr_aut_numide=?";
			enunciado = conexion.prepareStatement(sqlQuery);
			enunciado.setString(1, tipoDocumento);
			enunciado.setString(2, numeroDocumento);

			resultado = enunciado.executeQuery();
			agremiacionAutorizada = resultado.next();

			if (agremiacionAutorizada)
				aportanteValido = ResultadoValidacionAportante.OK.getValor();
			else
				aportanteValido = ResultadoValidacionAportante.NO_ES_AGREMIACION.getValor();

		} catch (SQLException e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
			// The connection received from `AportanteValido` is passed here, so callers should not
			// rely on it after this call.
			BaseDatos.cerrarConexion(conexion);
		}

		return aportanteValido;
	}

	/**
	 * Returns one map per administrator blocking this document for the current date and
	 * department. An empty list means no block was found or the query failed.
	 */
	public List<Map<String, String>> aportanteBloqueado(String tipoDocumento, String numeroDocumento,
			Connection conexion, int codigoDepto) {

		List<Map<String, String>> aportanteBloqueado = new ArrayList<Map<String, String>>();
		Map<String, String> datosAdminAportante = new HashMap<String, String>();
		ResultSet resultado = null;
		PreparedStatement enunciado = null;

		try {
			String fechaSistema = FechasUtil.getStringFromDate(FechasUtils.getCurrentDate());
			// Today's date and `codigoDepto` are concatenated into the SQL text. Only the document
			// type and number are bound, as parameters 1 and 2.
			String sqlQuery = "select aba_cod_admin,pse_tipo,pse_nombre from aportante_bloqueado_por_administradora "
					+ "inner join PRESTADORA_SERVICIOS  on aba_cod_admin=pse_codigo "
					+ "and aba_tipo_ide=? " +
					"and aba_num_ide=? "
					+ "and aba_periodo_inicial <= '" + fechaSistema + "' " +
					"and aba_periodo_final >='" + fechaSistema + "' " +
					"and aba_coddepa= '" + codigoDepto + "'";
			enunciado = conexion.prepareStatement(sqlQuery);
			enunciado.setString(1, tipoDocumento);
			enunciado.setString(2, numeroDocumento);

			resultado = enunciado.executeQuery();
			while (resultado.next()) {
				// A new map per row keeps list entries distinct. Each map holds keys cod_admin,
				// pse_tipo and pse_nombre.
				datosAdminAportante = new HashMap<String, String>();
				datosAdminAportante.put("cod_admin", resultado.getString(1));
				datosAdminAportante.put("pse_tipo", resultado.getString(2));
				datosAdminAportante.put("pse_nombre", resultado.getString(3));
				aportanteBloqueado.add(datosAdminAportante);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
			BaseDatos.cerrarConexion(conexion);
		}

		return aportanteBloqueado;
	}

	
	
	/**
	 * Same lookup pattern as the guild check, but it returns OK_ORGANIZACION_SINDICAL rather than
	 * the generic OK. It also hands the connection to `cerrarConexion`.
	 */
	public String aportanteValidoOrganizacionSindical(int tipoAportante, String tipoDocumento, String numeroDocumento,
			Connection conexion, String sucursal) {

		PreparedStatement enunciado = null;
		ResultSet resultado = null;
		boolean organizacionSindical = false;
		String aportanteValidoOrganizacion = "";

		try {
			
			String sqlQuery = "SELECT org_sin_id FROM organizacion_sindical WHERE org_sin_tipoide=?"
					+ " and org_sin_numide=?";
			enunciado = conexion.prepareStatement(sqlQuery);
			enunciado.setString(1, tipoDocumento);
			enunciado.setString(2, numeroDocumento);

			resultado = enunciado.executeQuery();
			organizacionSindical = resultado.next();

			if (organizacionSindical)
				aportanteValidoOrganizacion = ResultadoValidacionAportante.OK_ORGANIZACION_SINDICAL.getValor();
			else
				aportanteValidoOrganizacion = ResultadoValidacionAportante.NO_ES_ORGANIZACION_SINDICAL.getValor();

		} catch (SQLException e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
			BaseDatos.cerrarConexion(conexion);
		}

		return aportanteValidoOrganizacion;
	}

	/**
	 * @return the nitsCooperativas
	 */
	public static List<String> getNitsCooperativas() {
		// Returns the shared cached list itself, not a copy.
		return nitsCooperativas;
	}

	/**
	 * @param nitsCooperativas the nitsCooperativas to set
	 */
	public static void setNitsCooperativas(List<String> nitsCooperativas) {
		// Replaces the cache for every instance. Passing null or an empty list forces a reload on
		// the next cooperative check.
		ValidadoresAportante.nitsCooperativas = nitsCooperativas;
	}
	
	/**
	 * Valida que el aportante se encuentre inscrito en la tabla de aportantes del magisterio
	 */
	public String esAportanteRegistradoMagisterio(String tipoDocumento, String numeroDocumento, Connection conexion) {
		PreparedStatement enunciado = null;
		ResultSet resultado = null;
		String aportanteValidoMagisterio = "";
		
		String sqlQuery = "SELECT COUNT(1) FROM registrados_magisterio WHERE tipo_documento =?"
				+ " and numero_documento=?";
		
		try {
			enunciado = conexion.prepareStatement(sqlQuery);
			enunciado.setString(1, tipoDocumento);
			enunciado.setString(2, numeroDocumento);
			resultado = enunciado.executeQuery();
			
			// COUNT returns a single row, so a count above zero means registered and zero means
			// not registered. The result stays empty only if an exception occurs.
			if (resultado.next()) {
				if (resultado.getInt(1) > 0)
					aportanteValidoMagisterio = ResultadoValidacionAportante.APORTANTE_REGISTRADO_MAGISTERIO.getValor();
				else
					aportanteValidoMagisterio = ResultadoValidacionAportante.NO_ES_APORTANTE_REGISTRADO_MAGISTERIO.getValor();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
			BaseDatos.cerrarConexion(conexion);
		}
		
		return aportanteValidoMagisterio;
	}

}
