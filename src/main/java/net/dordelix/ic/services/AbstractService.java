package net.dordelix.ic.services;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;

/**
 * Base de los servicios de reglas de coherencia. Las reglas viven en las tablas ic2_campo
 * (campos por etiqueta), ic2_valor_campo (valores de cada campo) e ic2_reg_regla_validacion: cada
 * fila de esta ultima es un par de valores de dos campos distintos que pueden ir juntos, en
 * cualquiera de los dos sentidos, vigente entre fecha_inicio y fecha_fin (null: sin limite).
 * Dos campos unidos por alguna regla quedan restringidos a los pares que las reglas listan; dos
 * campos sin ninguna regla entre ellos no se restringen.
 */
public abstract class AbstractService {

	private static final String SQL_CAMPOS_RELACIONADOS = "SELECT 1 FROM ic2_reg_regla_validacion r "
			+ "JOIN ic2_valor_campo a ON a.id = r.valor1_id JOIN ic2_campo ca ON ca.id = a.campo_id "
			+ "JOIN ic2_valor_campo b ON b.id = r.valor2_id JOIN ic2_campo cb ON cb.id = b.campo_id "
			+ "WHERE (ca.etiqueta = ? AND cb.etiqueta = ?) OR (ca.etiqueta = ? AND cb.etiqueta = ?) LIMIT 1";

	private static final String SQL_VALORES_PERMITIDOS = "SELECT DISTINCT d.id, d.vc_valor FROM ic2_reg_regla_validacion r "
			+ "JOIN ic2_valor_campo o ON o.id IN (r.valor1_id, r.valor2_id) JOIN ic2_campo co ON co.id = o.campo_id "
			+ "JOIN ic2_valor_campo d ON d.id IN (r.valor1_id, r.valor2_id) AND d.id <> o.id "
			+ "JOIN ic2_campo cd ON cd.id = d.campo_id "
			+ "WHERE co.etiqueta = ? AND o.vc_valor = ? AND cd.etiqueta = ?";

	private static final String SQL_VIGENCIA = " AND (r.fecha_inicio IS NULL OR r.fecha_inicio <= ?)"
			+ " AND (r.fecha_fin IS NULL OR r.fecha_fin >= ?)";

	private static final String SQL_VALORES_CAMPO = "SELECT v.vc_valor FROM ic2_valor_campo v "
			+ "JOIN ic2_campo c ON c.id = v.campo_id WHERE c.etiqueta = ? ORDER BY v.id";

	// Claves url, user y password de la conexion de los servicios
	private static Map<String, String> properties;

	private Connection conexion;

	public static void config(Map<String, String> properties) {
		AbstractService.properties = properties;
	}

	public static Map<String, String> getProperties() {
		return properties;
	}

	/**
	 * Conexion propia del servicio con las propiedades de config; sin ellas, la de Conexion (ajustes
	 * INTERSSI_DB_URL, INTERSSI_DB_USER e INTERSSI_DB_PASSWORD).
	 */
	protected synchronized Connection getConexion() throws SQLException {
		if (conexion == null || conexion.isClosed()) {
			if (properties != null) {
				conexion = DriverManager.getConnection(properties.get("url"), properties.get("user"),
						properties.get("password"));
			} else {
				conexion = Conexion.getConexion();
			}
		}
		return conexion;
	}

	/**
	 * Un error si los dos campos tienen reglas entre si y ninguna vigente en la fecha (null: todas)
	 * permite el par.
	 */
	protected Collection<ErrorValidacion> validar(String campo1, String valor1, String campo2, String valor2,
			Date fecha) throws ValidadorException {
		Collection<ErrorValidacion> errores = new ArrayList<ErrorValidacion>();
		List<String> permitidos = valoresPermitidos(campo1, valor1, campo2, fecha);
		if (permitidos != null && !permitidos.contains(valor2)) {
			errores.add(new ErrorValidacion("El valor " + valor2 + " de " + campo2 + " no es coherente con el valor "
					+ valor1 + " de " + campo1, permitidos.isEmpty() ? null : permitidos));
		}
		return errores;
	}

	/**
	 * Los valores de campoDestino, en el orden de ic2_valor_campo, que permiten a la vez todos los
	 * pares campos[i]=valores[i].
	 */
	protected List<ValorCampo> valoresPosibles(String[] campos, String[] valores, String campoDestino, Date fecha)
			throws ValidadorException {
		List<ValorCampo> resultado = new ArrayList<ValorCampo>();
		try (PreparedStatement ps = getConexion().prepareStatement(SQL_VALORES_CAMPO)) {
			ps.setString(1, campoDestino);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					resultado.add(new ValorCampo(rs.getString(1)));
				}
			}
		} catch (SQLException e) {
			throw new ValidadorException("No fue posible consultar los valores de " + campoDestino + ": " + e.getMessage(), e);
		}
		for (int i = 0; i < campos.length; i++) {
			List<String> permitidos = valoresPermitidos(campos[i], valores[i], campoDestino, fecha);
			if (permitidos != null) {
				resultado.removeIf(valorCampo -> !permitidos.contains(valorCampo.getValor()));
			}
		}
		return resultado;
	}

	/**
	 * Los valores de campoDestino que las reglas vigentes permiten con campo=valor, o null si
	 * ninguna regla une los dos campos.
	 */
	private List<String> valoresPermitidos(String campo, String valor, String campoDestino, Date fecha)
			throws ValidadorException {
		try {
			Connection con = getConexion();
			try (PreparedStatement ps = con.prepareStatement(SQL_CAMPOS_RELACIONADOS)) {
				ps.setString(1, campo);
				ps.setString(2, campoDestino);
				ps.setString(3, campoDestino);
				ps.setString(4, campo);
				try (ResultSet rs = ps.executeQuery()) {
					if (!rs.next()) {
						return null;
					}
				}
			}
			List<String> permitidos = new ArrayList<String>();
			try (PreparedStatement ps = con.prepareStatement(SQL_VALORES_PERMITIDOS
					+ (fecha != null ? SQL_VIGENCIA : "") + " ORDER BY d.id")) {
				ps.setString(1, campo);
				ps.setString(2, valor);
				ps.setString(3, campoDestino);
				if (fecha != null) {
					java.sql.Date dia = new java.sql.Date(fecha.getTime());
					ps.setDate(4, dia);
					ps.setDate(5, dia);
				}
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						permitidos.add(rs.getString(2));
					}
				}
			}
			return permitidos;
		} catch (SQLException e) {
			throw new ValidadorException("No fue posible consultar las reglas entre " + campo + " y " + campoDestino
					+ ": " + e.getMessage(), e);
		}
	}
}
