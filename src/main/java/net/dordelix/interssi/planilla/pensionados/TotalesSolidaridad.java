/*
 * Per-fund solidaridad totals: fund code, NIT, dv, name, mora days, affiliate count, interest,
 * subsistencia amount and total to pay. Unlike the sibling totals classes, its constructor fills
 * every field, so a fresh instance reads as empty strings and zeros rather than nulls.
 */
package net.dordelix.interssi.planilla.pensionados;

import java.math.BigInteger;

public class TotalesSolidaridad {
	private String codigoFondo;
	private int diasMora;
	private int dvFondo;
	private String nitFondo;
	private int numeroAfiliados;
	private BigInteger totalIntereses;
	private BigInteger totalPago;
	private BigInteger totalSubsistencia;
	private String nombreFondo;
	
	/**
	 * Initializes through the setters, so a subclass that overrides a setter sees it called during
	 * construction. The zeros let callers add to the totals at once: on a new instance,
	 * getTotalPago().add(x) returns x. Because BigInteger is immutable, the result must be passed
	 * back to setTotalPago.
	 */
	public TotalesSolidaridad() {
		super();
		this.setNitFondo("");
		this.setCodigoFondo("");
		this.setNombreFondo("");
		this.setDvFondo(0);
		this.setDiasMora(0);
		this.setNumeroAfiliados(0);
		this.setTotalIntereses(new BigInteger("0"));
		this.setTotalPago(new BigInteger("0"));
		this.setTotalSubsistencia(new BigInteger("0"));
	}
	public String getCodigoFondo() {
		return codigoFondo;
	}
	public void setCodigoFondo(String codigoFondo) {
		this.codigoFondo = codigoFondo;
	}
	public int getDiasMora() {
		return diasMora;
	}
	public void setDiasMora(int diasMora) {
		this.diasMora = diasMora;
	}
	public int getDvFondo() {
		return dvFondo;
	}
	public void setDvFondo(int dvFondo) {
		this.dvFondo = dvFondo;
	}
	public String getNitFondo() {
		return nitFondo;
	}
	public void setNitFondo(String nitFondo) {
		this.nitFondo = nitFondo;
	}
	public int getNumeroAfiliados() {
		return numeroAfiliados;
	}
	public void setNumeroAfiliados(int numeroAfiliados) {
		this.numeroAfiliados = numeroAfiliados;
	}
	public BigInteger getTotalIntereses() {
		return totalIntereses;
	}
	public void setTotalIntereses(BigInteger totalIntereses) {
		this.totalIntereses = totalIntereses;
	}
	public BigInteger getTotalPago() {
		return totalPago;
	}
	public void setTotalPago(BigInteger totalPago) {
		this.totalPago = totalPago;
	}
	public BigInteger getTotalSubsistencia() {
		return totalSubsistencia;
	}
	public void setTotalSubsistencia(BigInteger totalSubsistencia) {
		this.totalSubsistencia = totalSubsistencia;
	}
	public String getNombreFondo() {
		return nombreFondo;
	}
	public void setNombreFondo(String nombreFondo) {
		this.nombreFondo = nombreFondo;
	}
}
