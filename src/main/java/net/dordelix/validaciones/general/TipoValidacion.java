/*
 * Lists the validation kinds, each with a numeric code from 1 to 7 in declaration order.
 */
package net.dordelix.validaciones.general;

public enum TipoValidacion {
	
	DIAS(1), IBC(2), ENTIDAD(3), TARIFA(4),
	APORTE(5), APORTE_FSP(6), NOVEDADES(7);
	
	private int codigo;
	
	private TipoValidacion(int codigo) {
		this.codigo = codigo;
	}
	
	public int getCodigo() {
		return codigo;
	}
	
}
