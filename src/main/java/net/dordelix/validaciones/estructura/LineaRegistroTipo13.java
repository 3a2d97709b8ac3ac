package net.dordelix.validaciones.estructura;

import java.time.LocalDate;

/**
 * Totals line with administrative-act data. The String and LocalDate fields stay null until set,
 * and their getters return them as is, unlike the name getters in LineaRegistro.
 */
public class LineaRegistroTipo13 extends LineaTotales{
	
	/**
	 * An int flag that reads 0 when never set.
	 */
	private int indicadorUGPP;
	private String numeroActoAdm;
	private LocalDate fechaApertura;
	private String nombreEntidad;
	private long valorPagadoSancion;
	
	/**
	 * @return the indicadorUGPP
	 */
	public int getIndicadorUGPP() {
		return indicadorUGPP;
	}
	/**
	 * @param indicadorUGPP the indicadorUGPP to set
	 */
	public void setIndicadorUGPP(int indicadorUGPP) {
		this.indicadorUGPP = indicadorUGPP;
	}
	/**
	 * @return the numeroActoAdm
	 */
	public String getNumeroActoAdm() {
		return numeroActoAdm;
	}
	/**
	 * @param numeroActoAdm the numeroActoAdm to set
	 */
	public void setNumeroActoAdm(String numeroActoAdm) {
		this.numeroActoAdm = numeroActoAdm;
	}
	/**
	 * @return the fechaApertura
	 */
	public LocalDate getFechaApertura() {
		return fechaApertura;
	}
	/**
	 * @param fechaApertura the fechaApertura to set
	 */
	public void setFechaApertura(LocalDate fechaApertura) {
		this.fechaApertura = fechaApertura;
	}
	/**
	 * @return the nombreEntidad
	 */
	public String getNombreEntidad() {
		return nombreEntidad;
	}
	/**
	 * @param nombreEntidad the nombreEntidad to set
	 */
	public void setNombreEntidad(String nombreEntidad) {
		this.nombreEntidad = nombreEntidad;
	}
	/**
	 * @return the valorPagadoSancion
	 */
	public long getValorPagadoSancion() {
		return valorPagadoSancion;
	}
	/**
	 * @param valorPagadoSancion the valorPagadoSancion to set
	 */
	public void setValorPagadoSancion(long valorPagadoSancion) {
		this.valorPagadoSancion = valorPagadoSancion;
	}
	
	
	
}
