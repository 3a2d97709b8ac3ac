/*
 * Per-administradora totals row for cajas: the identification (code, NIT, dv, name), the mora
 * days, the affiliate count and three BigInteger amounts. The class only stores values. Nothing
 * ties totalPago to totalAporte and totalIntereses, so whoever fills the row must keep the three
 * consistent.
 */
package net.dordelix.interssi.planilla.pensionados;

import java.math.BigInteger;

public class TotalCajas {
	private String codigoAdministradora;
	private int diasMora;
	/**
	 * Held as int, so a leading zero is lost, unlike the String NIT beside it.
	 */
	private int dvAdministradora;
	private String nitAdministradora;
	private int numeroAfiliados;
	/**
	 * BigInteger amounts are whole numbers with no overflow limit. All three stay null until set,
	 * so summing a row that was never filled throws NullPointerException.
	 */
	private BigInteger totalAporte;
	private BigInteger totalIntereses;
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
	public BigInteger getTotalAporte() {
		return totalAporte;
	}
	public void setTotalAporte(BigInteger totalAporte) {
		this.totalAporte = totalAporte;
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
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}
}
