// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.validador.administradoras;

/**
 * Administradora (prestadora de servicios) de la seguridad social.
 */
public class Prestadora {

	private final String codigo;

	/**
	 * @param nombre nombre de la administradora, que ConfiguracionesHelper entrega al cargarla; no se
	 *               consulta
	 */
	public Prestadora(String codigo, String nombre) {
		this.codigo = codigo;
	}

	/**
	 * Indica si la administradora está activa en el periodo, según su vigencia en
	 * prestadora_servicios. Una administradora desconocida (null) no está activa.
	 */
	public static boolean esActiva(int anno, int mes, Prestadora prestadora) {
		return prestadora != null && AdministradorasInterssi.estaActiva(prestadora.codigo, anno, mes);
	}
}
