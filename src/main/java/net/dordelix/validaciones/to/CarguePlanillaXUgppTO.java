/*
 * Holds one loaded row that ties an identification type and number to an associated planilla
 * number, its payment date, health and pension periods, and a benefit percentage. Values are
 * stored exactly as received; the periods stay strings, so no date parsing or range check happens
 * here.
 */
package net.dordelix.validaciones.to;

import java.util.Date;

public class CarguePlanillaXUgppTO
{
    private String tipoIde;
    private String numIde;
    private String planillaAsc;
    /**
     * Mutable Date kept by reference, so changing the caller's object afterward changes what the
     * getter returns.
     */
    private Date fechaPagoAsc;
    private String periodoSalud;
    private String periodoPension;
    /**
     * Nothing here fixes the scale or limits the range, so 50 and 0.5 are both accepted unchanged,
     * as is a negative value.
     */
    private double porcentajeBeneficio;
    
    public String getTipoIde() {
        return tipoIde;
    }
    
    

    public void setTipoIde(String tipoIde) {
        this.tipoIde = tipoIde;
    }
    
    public String getNumIde() {
        return numIde;
    }
    
    public void setNumIde(String numIde) {
        this.numIde = numIde;
    }
    
    public String getPlanillaAsc() {
        return planillaAsc;
    }
    
    public void setPlanillaAsc(String planillaAsc) {
        this.planillaAsc = planillaAsc;
    }
    
    public Date getFechaPagoAsc() {
        return fechaPagoAsc;
    }
    
    public void setFechaPagoAsc(Date fechaPagoAsc) {
        this.fechaPagoAsc = fechaPagoAsc;
    }
    
    public String getPeriodoSalud() {
        return periodoSalud;
    }
    
    public void setPeriodoSalud(String periodoSalud) {
        this.periodoSalud = periodoSalud;
    }
    
    public String getPeriodoPension() {
        return periodoPension;
    }
    
    public void setPeriodoPension(String periodoPension) {
        this.periodoPension = periodoPension;
    }

	public double getPorcentajeBeneficio() {
		return porcentajeBeneficio;
	}

	public void setPorcentajeBeneficio(double porcentajeBeneficio) {
		this.porcentajeBeneficio = porcentajeBeneficio;
	}
    
    
}
