/*
 * Per-administradora pension totals: identification, mora days, affiliate count, and BigInteger
 * amounts. The amounts cover mandatory and voluntary contributions, the solidaridad and
 * subsistencia funds, interest on each of those three, and a total to pay. It is a plain bean with
 * no method that adds the parts, so totalPago holds whatever the caller computed.
 */
package net.dordelix.interssi.planilla.pensionados;

import java.math.BigInteger;

public class TotalesPension {
	private String codigoAdministradora;
	/**
	 * The int fields default to 0 and the BigInteger fields to null. An object read before every
	 * setter has run yields null amounts rather than zero.
	 */
	private int diasMora;
	private int dvAdministradora;
	/**
	 * There are three separate interest amounts, one each for cotizaciones, solidaridad and
	 * subsistencia, so interest can be reported per component. A caller summing them must handle
	 * any that are still null.
	 */
	private BigInteger interesesCotizaciones;
	private BigInteger interesesSolidaridad;
	private BigInteger interesesSubsistencia;
	private String nitAdministradora;
	private int numeroAfiliados;
	/**
	 * Obligatory and voluntary contributions are kept apart, so a total that includes both must
	 * read both.
	 */
	private BigInteger totalCotizacionesObligatorias;
	private BigInteger totalCotizacionesVoluntarias;
	private BigInteger totalFondoSolidaridad;
	private BigInteger totalFondoSubsistencia;
	/**
	 * Suppose a caller sets this as the sum of the parts: obligatorias 100000 plus solidaridad
	 * 1000 plus subsistencia 1000 gives 102000. The class itself never checks that relation.
	 */
	private BigInteger totalPago;
	private String nombreAdministradora;
	
	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}
	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}
	public int getDiasMora() {
		return diasMora;
	}
	public void setDiasMora(int diasMora) {
		this.diasMora = diasMora;
	}
	public int getDvAdministradora() {
		return dvAdministradora;
	}
	public void setDvAdministradora(int dvAdministradora) {
		this.dvAdministradora = dvAdministradora;
	}
	public BigInteger getInteresesCotizaciones() {
		return interesesCotizaciones;
	}
	public void setInteresesCotizaciones(BigInteger interesesCotizaciones) {
		this.interesesCotizaciones = interesesCotizaciones;
	}
	public BigInteger getInteresesSolidaridad() {
		return interesesSolidaridad;
	}
	public void setInteresesSolidaridad(BigInteger interesesSolidaridad) {
		this.interesesSolidaridad = interesesSolidaridad;
	}
	public BigInteger getInteresesSubsistencia() {
		return interesesSubsistencia;
	}
	public void setInteresesSubsistencia(BigInteger interesesSubsistencia) {
		this.interesesSubsistencia = interesesSubsistencia;
	}
	public String getNitAdministradora() {
		return nitAdministradora;
	}
	public void setNitAdministradora(String nitAdministradora) {
		this.nitAdministradora = nitAdministradora;
	}
	public int getNumeroAfiliados() {
		return numeroAfiliados;
	}
	public void setNumeroAfiliados(int numeroAfiliados) {
		this.numeroAfiliados = numeroAfiliados;
	}
	public BigInteger getTotalCotizacionesObligatorias() {
		return totalCotizacionesObligatorias;
	}
	public void setTotalCotizacionesObligatorias(BigInteger totalCotizacionesObligatorias) {
		this.totalCotizacionesObligatorias = totalCotizacionesObligatorias;
	}
	public BigInteger getTotalCotizacionesVoluntarias() {
		return totalCotizacionesVoluntarias;
	}
	public void setTotalCotizacionesVoluntarias(BigInteger totalCotizacionesVoluntarias) {
		this.totalCotizacionesVoluntarias = totalCotizacionesVoluntarias;
	}
	public BigInteger getTotalFondoSolidaridad() {
		return totalFondoSolidaridad;
	}
	public void setTotalFondoSolidaridad(BigInteger totalFondoSolidaridad) {
		this.totalFondoSolidaridad = totalFondoSolidaridad;
	}
	public BigInteger getTotalFondoSubsistencia() {
		return totalFondoSubsistencia;
	}
	public void setTotalFondoSubsistencia(BigInteger totalFondoSubsistencia) {
		this.totalFondoSubsistencia = totalFondoSubsistencia;
	}
	public BigInteger getTotalPago() {
		return totalPago;
	}
	public void setTotalPago(BigInteger totalPago) {
		this.totalPago = totalPago;
	}
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}
}
