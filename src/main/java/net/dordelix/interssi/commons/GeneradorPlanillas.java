package net.dordelix.interssi.commons;

import java.sql.Connection;

import net.dordelix.interssi.commons.core.GeneradorPlanillasCore;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.dto.Planilla;

/**
 * Clase que permite la generación de planillas.
 * 
 *
 */
public class GeneradorPlanillas {

	// Clase que implementa la lógica de generación de planillas
	private GeneradorPlanillasCore generadorPlanillasCore;

	/**
	 * Construction goes only through getInstance. Each instance wraps its own core bound to the
	 * supplied connection.
	 */
	private GeneradorPlanillas(final Connection connection) {
		generadorPlanillasCore = new GeneradorPlanillasCore(connection);
	}

	/**
	 * Obtiene una instancia de la clase generador de planillas.
	 * 
	 * @param connection
	 * @return Instancia de la clase generador de planillas.
	 */
	public static GeneradorPlanillas getInstance(final Connection connection) {
		// Returns a new generator on every call, not a shared one. Callers that need one core per
		// connection should keep the returned instance.
		return new GeneradorPlanillas(connection);
	}

	/**
	 * Genera una planilla con los parámetros suministrados.
	 * 
	 * @param parametrosPlanilla
	 *            : Parámetros para generar la planilla
	 * @return Planilla generada.
	 */
	public Planilla generarPlanilla(final ParametrosPlanilla parametrosPlanilla) {
		// Generation and saving are separate calls. A generated planilla is stored only in
		// cabeza_planilla_tmp and liquidacion_detallada_tmp until guardarPlanilla is given it.
		return generadorPlanillasCore.generarPlanilla(parametrosPlanilla);
	}

	/**
	 * Guarda la planilla generada.
	 * 
	 * @param planilla
	 *            : Planilla generada.
	 * @return Planilla guardada.
	 */
	public Planilla guardarPlanilla(final Planilla planilla) {
		return generadorPlanillasCore.guardarPlanilla(planilla);
	}
}
