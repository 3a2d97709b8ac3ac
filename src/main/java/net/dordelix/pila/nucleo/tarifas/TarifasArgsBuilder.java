package net.dordelix.pila.nucleo.tarifas;

import java.util.EnumMap;
import java.util.Map;

import net.dordelix.pila.nucleo.PilaContext;
import net.dordelix.pila.nucleo.Subsistema;

/**
 * Arma los argumentos con los que {@link TarifasResolver} busca las tarifas de un subsistema en un
 * contexto.
 */
public class TarifasArgsBuilder {

	private final Map<TarifaVarEnum, Object> argumentos = new EnumMap<>(TarifaVarEnum.class);

	public TarifasArgsBuilder(PilaContext contexto, Subsistema subsistema) {
		argumentos.put(TarifaVarEnum.CONTEXTO, contexto);
		argumentos.put(TarifaVarEnum.SUBSISTEMA, subsistema);
	}

	/**
	 * Asigna el valor de una variable. Un valor null equivale a no informarla.
	 */
	public TarifasArgsBuilder putArgument(TarifaVarEnum variable, Object valor) {
		argumentos.put(variable, valor);
		return this;
	}

	public Map<TarifaVarEnum, Object> build() {
		return argumentos;
	}
}
