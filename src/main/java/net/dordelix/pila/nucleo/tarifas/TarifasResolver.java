package net.dordelix.pila.nucleo.tarifas;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dordelix.pila.persistence.inmemory.PilaInMemoryDb;
import net.dordelix.pila.persistence.inmemory.PilaInMemoryDb.Tarifa;

/**
 * Resuelve las tarifas permitidas para unos argumentos a partir de las tarifas cargadas en
 * {@link PilaInMemoryDb}.
 */
public final class TarifasResolver {

	private TarifasResolver() {
	}

	/**
	 * Una fila aplica cuando el periodo está en su rango y cada una de sus condiciones (contexto,
	 * subsistema y las variables que la fila fija) es igual al argumento; una variable que la
	 * fila no fija acepta cualquier valor. De las filas que aplican cuentan sólo las más
	 * específicas (las que fijan más variables); p.ej. con el indicador de tarifa especial 1 la
	 * fila de alto riesgo desplaza a la tarifa general.
	 * 
	 * @return las tarifas distintas de esas filas, en el orden de la tabla; vacía si ninguna aplica
	 * @throws IllegalArgumentException si falta el periodo
	 * @throws IllegalStateException si las tarifas no se han cargado
	 */
	public static List<Float> resolve(Map<TarifaVarEnum, Object> argumentos) {
		YearMonth periodo = (YearMonth) argumentos.get(TarifaVarEnum.PERIODO);
		if (periodo == null) {
			throw new IllegalArgumentException("El periodo es obligatorio para resolver las tarifas");
		}
		List<Float> tarifas = new ArrayList<>();
		int condicionesAplicadas = -1;
		for (Tarifa tarifa : PilaInMemoryDb.getInstance().getTarifas()) {
			if (!aplica(tarifa, periodo, argumentos)) {
				continue;
			}
			int condiciones = tarifa.getCondiciones().size();
			if (condiciones > condicionesAplicadas) {
				tarifas.clear();
				condicionesAplicadas = condiciones;
			}
			if (condiciones == condicionesAplicadas && !tarifas.contains(tarifa.getValor())) {
				tarifas.add(tarifa.getValor());
			}
		}
		return tarifas;
	}

	private static boolean aplica(Tarifa tarifa, YearMonth periodo, Map<TarifaVarEnum, Object> argumentos) {
		if (periodo.isBefore(tarifa.getPeriodoInicio())
				|| (tarifa.getPeriodoFin() != null && periodo.isAfter(tarifa.getPeriodoFin()))) {
			return false;
		}
		for (Map.Entry<TarifaVarEnum, Object> condicion : tarifa.getCondiciones().entrySet()) {
			if (!condicion.getValue().equals(argumentos.get(condicion.getKey()))) {
				return false;
			}
		}
		return true;
	}
}
