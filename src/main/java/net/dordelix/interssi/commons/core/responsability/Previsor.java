package net.dordelix.interssi.commons.core.responsability;

import java.sql.Connection;

import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;

/**
 * Clase {@link Previsor}
 * 
 *         Punto de entrada de la cadena de responsabilidad. Es el que
 *         instancia todos los elementos de la cadena de responsabilidad.
 */
public class Previsor extends Calculador {

	public Previsor(Connection connection, ParametrosPlanilla parametrosPlanilla) {
		super(parametrosPlanilla);

		// The links run in the order they are wired here. Novedades load first, so every later
		// step sees the contributor's list, and CalculoMora runs last.
		super.setNext(new CalculoNovedades(connection, parametrosPlanilla));
		Calculador calculoDias = new CalculoDias(parametrosPlanilla);
		super.getNext().setNext(calculoDias);
		Calculador calculoIBCs = new CalculoIBCs(parametrosPlanilla);
		calculoDias.setNext(calculoIBCs);
		Calculador calculoTarifas = new CalculoTarifas(parametrosPlanilla);
		calculoIBCs.setNext(calculoTarifas);
		Calculador calculoCotizaciones = new CalculoCotizaciones(parametrosPlanilla);
		calculoTarifas.setNext(calculoCotizaciones);
		Calculador calculoDiasMora = new CalculoMora(parametrosPlanilla);
		calculoCotizaciones.setNext(calculoDiasMora);
	}

	@Override
	public void calcular(Cotizante cotizante) {
		// Computes nothing itself and only starts the chain at its first link.
		super.getNext().calcular(cotizante);
	}

}
