package net.dordelix.pila.evaluadores;

import java.util.Arrays;
import java.util.List;

/**
 * Evalúa el número de horas laboradas del cotizante (campo 2-94, Resolución 5858 de 2016), que
 * las cajas de compensación usan para el subsidio familiar.
 */
public final class HorasEvaluator {

	private static final HorasEvaluator INSTANCE = new HorasEvaluator();

	/**
	 * Tipos de cotizante dependientes que aportan a caja y deben reportar horas laboradas.
	 */
	private static final List<Integer> TIPOS_CON_HORAS = Arrays.asList(1, 2, 18, 22, 30, 51);

	/**
	 * Cooperados de cooperativas de trabajo asociado: reportan horas cuando la cooperativa aporta
	 * parafiscales.
	 */
	private static final int TIPO_COOPERADO = 31;

	private HorasEvaluator() {
	}

	public static HorasEvaluator getInstance() {
		return INSTANCE;
	}

	/**
	 * @param horas              horas laboradas reportadas
	 * @param tipoCotizante      tipo de cotizante de la línea
	 * @param aportaParafiscales si el aportante (cooperativa) aporta parafiscales
	 * @return el mensaje de error, o "" si las horas son válidas
	 */
	public String validarNumeroHorasLaboradasCargue(int horas, int tipoCotizante, boolean aportaParafiscales) {
		boolean reportaHoras = TIPOS_CON_HORAS.contains(tipoCotizante)
				|| (tipoCotizante == TIPO_COOPERADO && aportaParafiscales);
		if (reportaHoras && horas == 0) {
			return "El número de horas laboradas debe ser mayor a cero para el tipo de cotizante " + tipoCotizante;
		}
		return "";
	}
}
