// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Cierre de recursos JDBC. Aceptan null, y un fallo al cerrar se informa sin propagarse (se llaman
 * desde bloques finally).
 */
public class BaseDatos {

	public static void cerrarResultSet(ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static void cerrarPrepare(PreparedStatement preparedStatement) {
		cerrarStatement(preparedStatement);
	}

	public static void cerrarStatement(Statement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static void cerrarConexion(Connection conexion) {
		if (conexion != null) {
			try {
				conexion.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static void cerrarRecursosBD(Statement statement, Connection conexion) {
		cerrarStatement(statement);
		cerrarConexion(conexion);
	}
}
