package net.dordelix.validaciones.entidad;

import java.time.LocalDate;

/**
 * Objeto que encapsula la tasa y los factores de interés de un rango de fechas.
 */
public class PorcentajeIntereses {

	/**
	 * Plain holder with no checks. dias is not computed from fechaInicio and fechaFin, and neither
	 * factor is computed from tasaAnual, so the caller must keep them consistent. Until set, the
	 * dates are null and the numbers are zero.
	 */
	private LocalDate fechaInicio;
	private LocalDate fechaFin;
	private double tasaAnual;
	private double factorBruto;
	private int dias;
	private double factorRango;
	
	/**
	 * @return the fechaInicio
	 */
	public LocalDate getFechaInicio() {
		return fechaInicio;
	}
	/**
	 * @param fechaInicio the fechaInicio to set
	 */
	public void setFechaInicio(LocalDate fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	/**
	 * @return the fechaFin
	 */
	public LocalDate getFechaFin() {
		return fechaFin;
	}
	/**
	 * @param fechaFin the fechaFin to set
	 */
	public void setFechaFin(LocalDate fechaFin) {
		this.fechaFin = fechaFin;
	}
	/**
	 * @return the tasaAnual
	 */
	public double getTasaAnual() {
		return tasaAnual;
	}
	/**
	 * @param tasaAnual the tasaAnual to set
	 */
	public void setTasaAnual(double tasaAnual) {
		this.tasaAnual = tasaAnual;
	}
	/**
	 * @return the factorBruto
	 */
	public double getFactorBruto() {
		return factorBruto;
	}
	/**
	 * @param factorBruto the factorBruto to set
	 */
	public void setFactorBruto(double factorBruto) {
		this.factorBruto = factorBruto;
	}
	/**
	 * @return the dias
	 */
	public int getDias() {
		return dias;
	}
	/**
	 * @param dias the dias to set
	 */
	public void setDias(int dias) {
		this.dias = dias;
	}
	/**
	 * @return the factorRango
	 */
	public double getFactorRango() {
		return factorRango;
	}
	/**
	 * @param factorRango the factorRango to set
	 */
	public void setFactorRango(double factorRango) {
		this.factorRango = factorRango;
	}

	
}
