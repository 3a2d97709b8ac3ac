/*
 * Holds one record of benefit data as plain mutable properties: two strings, two dates, an int
 * indicator, a paid amount and a list of options for a faces view. Nothing is checked or derived,
 * and each setter stores its argument as given.
 */
package net.dordelix.validaciones.to;

import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

public class BeneficioLey1819TO {

	private String numeroActoAdministrativo;
	private Date fechaAperturaLiquidacion;
	/**
	 * Primitive int, so an unset indicator reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int indicadorUgpp;
	private String nombreEntidad;
	/**
	 * Whole-number long, so a fractional amount must be rounded by the caller before it is set.
	 */
	private long valorPagado;
	private Date fechaActoAdtvo;
	/**
	 * The getter hands back the stored list itself, so items added through it change this object.
	 */
	private List<SelectItem> listaIndicador;

	public String getNumeroActoAdministrativo() {
		return numeroActoAdministrativo;
	}

	public void setNumeroActoAdministrativo(String numeroActoAdministrativo) {
		this.numeroActoAdministrativo = numeroActoAdministrativo;
	}

	public Date getFechaAperturaLiquidacion() {
		return fechaAperturaLiquidacion;
	}

	/**
	 * java.util.Date is mutable and only the reference is kept, so later changes to the caller's
	 * Date show through the getter.
	 */
	public void setFechaAperturaLiquidacion(Date fechaAperturaLiquidacion) {
		this.fechaAperturaLiquidacion = fechaAperturaLiquidacion;
	}

	public String getNombreEntidad() {
		return nombreEntidad;
	}

	public void setNombreEntidad(String nombreEntidad) {
		this.nombreEntidad = nombreEntidad;
	}

	public Date getFechaActoAdtvo() {
		return fechaActoAdtvo;
	}

	public void setFechaActoAdtvo(Date fechaActoAdtvo) {
		this.fechaActoAdtvo = fechaActoAdtvo;
	}

	public List<SelectItem> getListaIndicador() {
		return listaIndicador;
	}

	public void setListaIndicador(List<SelectItem> listaIndicador) {
		this.listaIndicador = listaIndicador;
	}

	public int getIndicadorUgpp() {
		return indicadorUgpp;
	}

	public void setIndicadorUgpp(int indicadorUgpp) {
		this.indicadorUgpp = indicadorUgpp;
	}

	public long getValorPagado() {
		return valorPagado;
	}

	public void setValorPagado(long valorPagado) {
		this.valorPagado = valorPagado;
	}

}
