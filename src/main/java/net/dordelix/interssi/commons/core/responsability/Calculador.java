package net.dordelix.interssi.commons.core.responsability;

import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;

/**
 * One link in a chain of per-cotizante calculations; each link reads the shared ParametrosPlanilla
 * and decides whether to pass on.
 */
public abstract class Calculador {

	/**
	 * Valor con el que se marca una novedad en el cotizante o en su línea.
	 */
	protected static final Character MARCA_NOVEDAD = Character.valueOf('X');

	private final ParametrosPlanilla parametrosPlanilla;
	/**
	 * Null until setNext. Links that forward call it without a check, so they need a successor.
	 */
	private Calculador nextCalculador;

	public Calculador(final ParametrosPlanilla parametrosPlanilla) {
		this.parametrosPlanilla = parametrosPlanilla;
	}

	public void setNext(final Calculador calculador) {
		nextCalculador = calculador;
	}

	/**
	 * @return the nextCalculador
	 */
	public Calculador getNext() {
		return nextCalculador;
	}

	public abstract void calcular(final Cotizante cotizante);

	/**
	 * @return the parametrosPlanilla
	 */
	public ParametrosPlanilla getParametrosPlanilla() {
		return parametrosPlanilla;
	}

}
