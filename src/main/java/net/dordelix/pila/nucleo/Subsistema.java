package net.dordelix.pila.nucleo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Subsistemas de la PILA a los que se liquidan aportes.
 */
public enum Subsistema {
	PENSION("SINAFP"),
	SALUD("SINEPS"),
	RIESGOS("SINARP"),
	CAJAS("SINCCF"),
	SENA,
	ICBF,
	ESAP,
	MINEDU,
	;

	private final List<String> codigoSinAporte;

	private Subsistema(String... codigoSinAporte) {
		this.codigoSinAporte = Collections.unmodifiableList(Arrays.asList(codigoSinAporte));
	}

	/**
	 * @return los códigos de administradora con los que la planilla indica que el cotizante no
	 *         tiene administradora en este subsistema (p.ej. "SINARP" en riesgos). Vacía para los
	 *         parafiscales que no se reportan por administradora.
	 */
	public List<String> getCodigoSinAporte() {
		return codigoSinAporte;
	}
}
