/*
 * Holds the totals carried by one line on top of Linea: an administradora string, the long amounts
 * totalCotizacion, diasMora, interesesCotizacion and totalPago, an int numeroAFiliados and a set
 * of employee strings. Each value is only stored and returned through plain getters and setters,
 * with no checks or derived values.
 */
package net.dordelix.validaciones.estructura;

import java.util.HashSet;

public class LineaTotales extends Linea {
    private String administradora;
    private long totalCotizacion;
    private long diasMora;
    private long interesesCotizacion;
    private long totalPago;
    private int numeroAFiliados;
    /**
     * Being a HashSet it keeps each string once, and its size is not tied to numeroAFiliados,
     * which is set on its own.
     */
    private HashSet<String> lstEmpleados;

    public String getAdministradora() {
	return administradora;
    }

    public void setAdministradora(String administradora) {
	this.administradora = administradora;
    }

    public long getTotalCotizacion() {
	return totalCotizacion;
    }

    public void setTotalCotizacion(long totalCotizacion) {
	this.totalCotizacion = totalCotizacion;
    }

    public long getDiasMora() {
	return diasMora;
    }

    public void setDiasMora(long diasMora) {
	this.diasMora = diasMora;
    }

    public long getInteresesCotizacion() {
	return interesesCotizacion;
    }

    public void setInteresesCotizacion(long interesesCotizacion) {
	this.interesesCotizacion = interesesCotizacion;
    }

    public long getTotalPago() {
	return totalPago;
    }

    public void setTotalPago(long totalPago) {
	this.totalPago = totalPago;
    }

    public int getNumeroAFiliados() {
	return numeroAFiliados;
    }

    public void setNumeroAFiliados(int numeroAFiliados) {
	this.numeroAFiliados = numeroAFiliados;
    }

    /**
     * Returns the stored set itself, so changes the caller makes show up in this line; it is null
     * until setLstEmpleados runs.
     */
    public HashSet<String> getLstEmpleados() {
	return lstEmpleados;
    }

    public void setLstEmpleados(HashSet<String> lstEmpleados) {
	this.lstEmpleados = lstEmpleados;
    }

}
