// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.validador.conexion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Conexión JDBC a la base de datos de la aplicación, tomada de las variables de entorno
 * INTERSSI_DB_URL, INTERSSI_DB_USER e INTERSSI_DB_PASSWORD.
 */
public class Conexion {

	private static final String URL_DEFECTO = "jdbc:postgresql://localhost:5432/interssi";
	private static final String USUARIO_DEFECTO = "postgres";
	private static final String CLAVE_DEFECTO = "postgres";

	/**
	 * Abre una conexión nueva. Los llamadores no declaran SQLException, así que un fallo se
	 * propaga como IllegalStateException.
	 */
	public static Connection getConexion() {
		try {
			return DriverManager.getConnection(valor("INTERSSI_DB_URL", URL_DEFECTO),
					valor("INTERSSI_DB_USER", USUARIO_DEFECTO), valor("INTERSSI_DB_PASSWORD", CLAVE_DEFECTO));
		} catch (SQLException e) {
			throw new IllegalStateException("No fue posible conectarse a la base de datos: " + e.getMessage(), e);
		}
	}

	private static String valor(String variable, String defecto) {
		String valor = System.getenv(variable);
		return valor == null || valor.isEmpty() ? defecto : valor;
	}
}
