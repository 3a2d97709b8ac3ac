/*
 * Per-administradora health totals: identification, mora days, affiliate count, and BigInteger
 * amounts. The amounts cover mandatory contributions, Fosyga, interest, subtotals and a total to
 * pay, plus a separate UPC track made of additional UPC, its interest and its subtotal. The bean
 * only stores values, so each subtotal and totalPago is whatever the caller set.
 */
package net.dordelix.interssi.planilla.pensionados;

import java.math.BigInteger;

public class TotalesSalud {
	private String codigoAdministradora;
	private int diasMora;
	private int dvAdministradora;
	private String nitAdministradora;
	private int numeroAfiliados;
	/**
	 * subTotal and subTotalUPC are separate fields, so the ordinary and UPC amounts can be read
	 * apart. Nothing here keeps either one in step with totalPago.
	 */
	private BigInteger subTotal;
	private BigInteger subTotalUPC;
	private BigInteger totalCotizacionesObligatorias;
	/**
	 * Like every BigInteger here, this is null until set, and adding it before a set throws
	 * NullPointerException.
	 */
	private BigInteger totalFosyga;
	private BigInteger totalIntereses;
	/**
	 * UPC interest is kept apart from totalIntereses. A caller that builds subTotalUPC from
	 * totalUPCAdicional plus this value, for example 20000 plus 500, would store 20500.
	 */
	private BigInteger totalInteresesUPC;
	private BigInteger totalPago;
	private BigInteger totalUPCAdicional;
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
	public BigInteger getSubTotal() {
		return subTotal;
	}
	public void setSubTotal(BigInteger subTotal) {
		this.subTotal = subTotal;
	}
	public BigInteger getSubTotalUPC() {
		return subTotalUPC;
	}
	public void setSubTotalUPC(BigInteger subTotalUPC) {
		this.subTotalUPC = subTotalUPC;
	}
	public BigInteger getTotalCotizacionesObligatorias() {
		return totalCotizacionesObligatorias;
	}
	public void setTotalCotizacionesObligatorias(BigInteger totalCotizacionesObligatorias) {
		this.totalCotizacionesObligatorias = totalCotizacionesObligatorias;
	}
	public BigInteger getTotalFosyga() {
		return totalFosyga;
	}
	public void setTotalFosyga(BigInteger totalFosyga) {
		this.totalFosyga = totalFosyga;
	}
	public BigInteger getTotalIntereses() {
		return totalIntereses;
	}
	public void setTotalIntereses(BigInteger totalIntereses) {
		this.totalIntereses = totalIntereses;
	}
	public BigInteger getTotalInteresesUPC() {
		return totalInteresesUPC;
	}
	public void setTotalInteresesUPC(BigInteger totalInteresesUPC) {
		this.totalInteresesUPC = totalInteresesUPC;
	}
	public BigInteger getTotalPago() {
		return totalPago;
	}
	public void setTotalPago(BigInteger totalPago) {
		this.totalPago = totalPago;
	}
	public BigInteger getTotalUPCAdicional() {
		return totalUPCAdicional;
	}
	public void setTotalUPCAdicional(BigInteger totalUPCAdicional) {
		this.totalUPCAdicional = totalUPCAdicional;
	}
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}
}
