// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.arboldesiciones.pojos;

import java.util.Date;

/**
 * Rango de número de cotizantes del Decreto 923 con el que una planilla no puede ser asistida a
 * partir de una fecha.
 */
public class ValidacionDecreto923 {

	private final int rangoInicial;
	private final int rangoFinal;
	private final Date fechaInicioValidacion;

	/**
	 * @param rangoInicial número inicial de cotizantes del rango
	 * @param rangoFinal número final del rango; negativo si el rango no tiene límite superior
	 * @param fechaInicioValidacion fecha desde la que se aplica
	 */
	public ValidacionDecreto923(int rangoInicial, int rangoFinal, Date fechaInicioValidacion) {
		this.rangoInicial = rangoInicial;
		this.rangoFinal = rangoFinal;
		this.fechaInicioValidacion = fechaInicioValidacion;
	}

	public int getRangoInicial() {
		return rangoInicial;
	}

	public int getRangoFinal() {
		return rangoFinal;
	}

	public Date getFechaInicioValidacion() {
		return fechaInicioValidacion;
	}
}
