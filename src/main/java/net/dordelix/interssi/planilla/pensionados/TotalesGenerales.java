/*
 * Grand totals for a planilla: one BigInteger sum per group (pensiones, solidaridad, salud,
 * cajas), an overall total, and counts of pension administradoras, health administradoras and
 * cajas. The values are only stored; total is not derived here from the four group sums.
 */
package net.dordelix.interssi.planilla.pensionados;

import java.math.BigInteger;

public class TotalesGenerales {
	/**
	 * All amounts start null because no constructor sets them. Read them only after the caller has
	 * filled them.
	 */
	private BigInteger totalPensiones;
	private BigInteger totalSolidaridad;
	private BigInteger totalSalud;
	private BigInteger totalCajas;
	private BigInteger total;
	/**
	 * Counts are int and default to 0, so an unset count cannot be told apart from a real zero.
	 */
	private int numeroAdministradorasPension;
	private int numeroAdministradorasSalud;
	private int numeroCajas;
	
	public int getNumeroAdministradorasPension() {
		return numeroAdministradorasPension;
	}
	public void setNumeroAdministradorasPension(int numeroAdministradorasPension) {
		this.numeroAdministradorasPension = numeroAdministradorasPension;
	}
	public int getNumeroAdministradorasSalud() {
		return numeroAdministradorasSalud;
	}
	public void setNumeroAdministradorasSalud(int numeroAdministradorasSalud) {
		this.numeroAdministradorasSalud = numeroAdministradorasSalud;
	}
	public int getNumeroCajas() {
		return numeroCajas;
	}
	public void setNumeroCajas(int numeroCajas) {
		this.numeroCajas = numeroCajas;
	}
	public BigInteger getTotal() {
		return total;
	}
	public void setTotal(BigInteger total) {
		this.total = total;
	}
	public BigInteger getTotalCajas() {
		return totalCajas;
	}
	public void setTotalCajas(BigInteger totalCajas) {
		this.totalCajas = totalCajas;
	}
	public BigInteger getTotalPensiones() {
		return totalPensiones;
	}
	public void setTotalPensiones(BigInteger totalPensiones) {
		this.totalPensiones = totalPensiones;
	}
	public BigInteger getTotalSalud() {
		return totalSalud;
	}
	public void setTotalSalud(BigInteger totalSalud) {
		this.totalSalud = totalSalud;
	}
	public BigInteger getTotalSolidaridad() {
		return totalSolidaridad;
	}
	public void setTotalSolidaridad(BigInteger totalSolidaridad) {
		this.totalSolidaridad = totalSolidaridad;
	}
}
