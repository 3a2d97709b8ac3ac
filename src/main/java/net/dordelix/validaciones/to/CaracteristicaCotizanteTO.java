/*
 * Carries a contributor characteristic as six mutable properties: three strings for type, subtype
 * and line, and three Integer identifiers. Setters store arguments unchanged, with no checks, and
 * no field depends on another.
 */
package net.dordelix.validaciones.to;

public class CaracteristicaCotizanteTO {
	
	private String tipoCotizante;
	private String subTipoCotizante;
	private String linea;
	/**
	 * Boxed Integer ids start as null, so unboxing one into an int before it is set throws a
	 * NullPointerException.
	 */
	private Integer idCaracteristica;
	private Integer idGrupoValidacion;
	private Integer idCaracteristicaComun;
	
	
	public String getTipoCotizante() {
		return tipoCotizante;
	}
	public void setTipoCotizante(String tipoCotizante) {
		this.tipoCotizante = tipoCotizante;
	}
	public String getSubTipoCotizante() {
		return subTipoCotizante;
	}
	public void setSubTipoCotizante(String subTipoCotizante) {
		this.subTipoCotizante = subTipoCotizante;
	}
	public String getLinea() {
		return linea;
	}
	public void setLinea(String linea) {
		this.linea = linea;
	}
	public Integer getIdCaracteristica() {
		return idCaracteristica;
	}
	public void setIdCaracteristica(Integer idCaracteristica) {
		this.idCaracteristica = idCaracteristica;
	}
	public Integer getIdGrupoValidacion() {
		return idGrupoValidacion;
	}
	public void setIdGrupoValidacion(Integer idGrupoValidacion) {
		this.idGrupoValidacion = idGrupoValidacion;
	}
	public Integer getIdCaracteristicaComun() {
		return idCaracteristicaComun;
	}
	public void setIdCaracteristicaComun(Integer idCaracteristicaComun) {
		this.idCaracteristicaComun = idCaracteristicaComun;
	}
	
	

}
