// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.arboldesiciones.interssi;

import java.time.YearMonth;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Fachada de los árboles de decisión. Responde las tarifas de salud permitidas para un cotizante
 * desde el árbol que carga CargadorArboles (tabla arbol_tarifas_salud).
 */
public class FachadaInterssi {

	/** Respuesta para un cotizante exonerado de un aportante que no lo está. */
	private static final String COTIZANTE_NO_EXONERADO_APORTANTE = "-999";
	private static final String SI = "S";
	private static final String NO = "N";

	/**
	 * Tarifas de salud permitidas para el cotizante. Los textos de clase, residente en el exterior,
	 * SLN y departamento llegan entre comillas simples.
	 *
	 * @return "" si ninguna rama del árbol aplica; "-999" si el cotizante es exonerado y el
	 *         aportante no; si no, las tarifas de las ramas más específicas que aplican, separadas
	 *         por comas (una tarifa exacta, un rango "minimo:maximo" o un código como "-998")
	 */
	public static String resolverTipoCotizante(String tipoCotizante, String annoPeriodoSalud, String claseAportante,
			String resideExterior, String novedadSln, String departamento, int diferenciaAnios, String tipoPlanilla,
			String mesPeriodoSalud, String aportanteExonerado, String cotizanteExonerado, float tarifaSalud,
			String subtipoCotizante, String codigoEps, String numeroIdentificacionAportante, int tipoEntidad) {
		if (SI.equals(cotizanteExonerado) && NO.equals(aportanteExonerado)) {
			return COTIZANTE_NO_EXONERADO_APORTANTE;
		}
		ReglaTarifaSalud.Consulta consulta = new ReglaTarifaSalud.Consulta();
		consulta.periodo = YearMonth.of(Integer.parseInt(annoPeriodoSalud.trim()), Integer.parseInt(mesPeriodoSalud.trim()));
		consulta.tipoCotizante = entero(tipoCotizante);
		consulta.subtipoCotizante = entero(subtipoCotizante);
		consulta.claseAportante = sinComillas(claseAportante);
		consulta.resideExterior = sinComillas(resideExterior);
		consulta.novedadSln = sinComillas(novedadSln);
		consulta.departamento = entero(sinComillas(departamento));
		consulta.tipoPlanilla = sinComillas(tipoPlanilla);
		consulta.aportanteExonerado = aportanteExonerado;
		consulta.cotizanteExonerado = cotizanteExonerado;
		consulta.codigoEps = sinComillas(codigoEps);
		consulta.tipoEntidad = tipoEntidad;
		consulta.diferenciaAnios = diferenciaAnios;

		int mayorEspecificidad = -1;
		Set<String> tarifas = new LinkedHashSet<String>();
		for (ReglaTarifaSalud regla : CargadorArboles.getArbolTarifasSalud()) {
			if (!regla.aplica(consulta)) {
				continue;
			}
			if (regla.getEspecificidad() > mayorEspecificidad) {
				mayorEspecificidad = regla.getEspecificidad();
				tarifas.clear();
			}
			if (regla.getEspecificidad() == mayorEspecificidad) {
				tarifas.add(regla.getTarifas());
			}
		}
		return String.join(",", tarifas);
	}

	/**
	 * Quita las comillas simples y los espacios; un texto vacío queda "".
	 */
	private static String sinComillas(String valor) {
		return valor == null ? "" : valor.replace("'", "").trim();
	}

	private static Integer entero(String valor) {
		String texto = sinComillas(valor);
		return texto.matches("-?\\d+") ? Integer.valueOf(texto) : null;
	}
}
