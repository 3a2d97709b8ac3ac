package net.dordelix.interssi.commons;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TipoPlanilla;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;

public class InterssiCommonsTest {
	
	Connection connection;
	GeneradorPlanillas generadorPlanillas;
	
	/**
	 * Obtiene una conexión a la base de datos.
	 * 
	 * @return conexión
	 */
	
    private static Connection getConnection() throws SQLException {
        // Un fallo al cargar el driver o al conectar llega a quien llama como SQLException con
        // la causa original.
        Connection conn = null;
        try {
            conn = Conexion.getConexion();
        } catch (Exception e) {
        	throw new SQLException(e);
        }
        return conn;
    }

	public InterssiCommonsTest() throws SQLException {
		
		connection = getConnection();

		final String IDE_EMPLEADOR = "24042335";
		final String PRC_CODIGO = "10";
		
		final TipoIdentificacion TIPO_IDENTIFICACION_EMPLEADOR = TipoIdentificacion.NIT;
		final TipoPlanilla TIPO_PLANILLA = TipoPlanilla.NORMAL;

		final int ANIO = 2014;
		final int MES = 1;

		// Both lookups use the connection opened above and must finish before the parameters
		// object is built.
		List<Date> diasFestivos = obtenerDiasFestivos();
		Map<String, String> parametrosBD = obtenerParametrosBD();
		
		final ParametrosPlanilla parametrosPlanilla = new ParametrosPlanilla(TIPO_IDENTIFICACION_EMPLEADOR, 
				IDE_EMPLEADOR, 
				PRC_CODIGO, 
				TIPO_PLANILLA, 
				ANIO, 
				MES, 
				diasFestivos, 
				parametrosBD, 
				"ASC001", 
				86);

		// Se procede a generar las planillas.
		generadorPlanillas = GeneradorPlanillas.getInstance(connection);
		
		// The generated planilla is discarded and guardarPlanilla is never called: this run
		// stores only the rows of cabeza_planilla_tmp and liquidacion_detallada_tmp.
		generadorPlanillas.generarPlanilla(parametrosPlanilla);
		
	}

	/**
	 * Obtiene la colección de parámetros de la BD para la generación de la planilla
	 * 
	 * @return
	 */
	private Map<String, String> obtenerParametrosBD() throws SQLException {
		Map<String, String> parametrosBD = new HashMap<String, String>();
		
    	Statement enunciado = connection.createStatement();
    	try {
    		// Rows come in par_codigo order. If two rows share a par_nombre, the later one overwrites
    		// the earlier in the map.
    		ResultSet resultado = enunciado.executeQuery("SELECT par_nombre, par_valor FROM parametros ORDER BY par_codigo");
    		try {
    			while (resultado.next()) {
    				String key = resultado.getString("par_nombre");
    				String value = resultado.getString("par_valor");
    				parametrosBD.put(key, value);
    			}
    		} finally {
    			resultado.close();
    		}
    	} finally {
    		enunciado.close();
    	}
		return parametrosBD;
	}

	/**
	 * Obtiene la colección de días festivos de la BD para la generación de la planilla
	 * 
	 * @return
	 */
	private List<Date> obtenerDiasFestivos() throws SQLException {
		final List<Date> DIAS_FESTIVOS = new ArrayList<Date>();
    	
        Statement enunciado = connection.createStatement();
        try {
            // Holidays are returned in ascending date order.
            ResultSet resultado = enunciado.executeQuery("SELECT fes_fecha FROM festivos ORDER BY fes_fecha");
            try {
                while (resultado.next()) {
                	DIAS_FESTIVOS.add(resultado.getDate("fes_fecha"));
                }
            } finally {
                resultado.close();
            }
        } finally {
            enunciado.close();
        }

		return DIAS_FESTIVOS;
	}

	/**
	 * @param args
	 * @throws SQLException 
	 */
	public static void main(String[] args) throws SQLException {
		System.out.println("===================");
		System.out.println("InterssiCommonsTest");
		System.out.println("===================");
		
		// All the work happens inside the constructor.
		new InterssiCommonsTest();
	}
}
