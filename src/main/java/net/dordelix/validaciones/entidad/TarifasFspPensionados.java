/*
 * Holds one band of a range table: integer lower and upper bounds, an inclusive flag for each
 * bound, and two percentages tied to that band. Every field is a wrapper type with no default, so
 * each getter returns null until its setter runs.
 */
package net.dordelix.validaciones.entidad;

/**
 * 
 * Clase utilizada para manejar los rangos de IBC y las tarifas del FSP para los pensionados.
 */
public class TarifasFspPensionados {
	
	/**
	 * A bound alone does not settle membership; its flag must be read too. For example, 4 is
	 * outside a band starting at 4 when rangoInicialInclusivo is false.
	 */
	private Integer rangoInicial;
	private Integer rangoFinal;
	private Double porcentajeSolidaridad;
	private Double porcentajeSubsistencia;
	private Boolean rangoInicialInclusivo;
	private Boolean rangoFinalInclusivo;
	
	
	public Integer getRangoInicial() {
		return rangoInicial;
	}
	
	public void setRangoInicial(Integer rangoInicial) {
		this.rangoInicial = rangoInicial;
	}
	
	public Integer getRangoFinal() {
		return rangoFinal;
	}
	
	public void setRangoFinal(Integer rangoFinal) {
		this.rangoFinal = rangoFinal;
	}
	
	public Double getPorcentajeSolidaridad() {
		return porcentajeSolidaridad;
	}
	
	public void setPorcentajeSolidaridad(Double porcentajeSolidaridad) {
		this.porcentajeSolidaridad = porcentajeSolidaridad;
	}
	
	public Double getPorcentajeSubsistencia() {
		return porcentajeSubsistencia;
	}
	
	public void setPorcentajeSubsistencia(Double porcentajeSubsistencia) {
		this.porcentajeSubsistencia = porcentajeSubsistencia;
	}
	
	public Boolean getRangoInicialInclusivo() {
		return rangoInicialInclusivo;
	}

	public void setRangoInicialInclusivo(Boolean rangoInicialInclusivo) {
		this.rangoInicialInclusivo = rangoInicialInclusivo;
	}

	/**
	 * Unboxing this Boolean while it is still null, as in an if condition, throws
	 * NullPointerException.
	 */
	public Boolean getRangoFinalInclusivo() {
		return rangoFinalInclusivo;
	}

	public void setRangoFinalInclusivo(Boolean rangoFinalInclusivo) {
		this.rangoFinalInclusivo = rangoFinalInclusivo;
	}
	
}
