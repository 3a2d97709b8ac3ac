/*
 * Mutable holder pairing a start Date with an afiliado string; both stay null until set, and the
 * Date reference is stored as given.
 */
package net.dordelix.cotizantesPlanilla.helper;

import java.util.Date;

class ItemPlanilla {
	
	private Date fechaInicio;
	private String afiliado;

	
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public String getAfiliado() {
		return afiliado;
	}
	public void setAfiliado(String afiliado) {
		this.afiliado = afiliado;
	}

}
