/*
 * Describes one fixed-position field of a record layout: its identifier, name, record type, start
 * and end positions, type code, mandatory flag, allowed options and table column. Both position
 * setters recompute the length from the two positions. Equality and hashing depend only on the
 * identifier, compared without regard to case. The type codes A, D, F and N map to an integer code
 * and to a default text value.
 */
package net.dordelix.validaciones.estructura;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EstructuraCampo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String identificador;
	private String nombreCampo;
	private int tipoRegistro;
	private int posInicial;
	private int posFinal;
	private String tipoCampo;
	private boolean obligatorio;
	/**
	 * Derived and never set directly: each position setter recomputes it as posFinal - posInicial,
	 * so positions 10 and 25 give 15.
	 */
	private int longitud;
	private ArrayList<String> opcionesCampo;
	private String campoTabla;

	/**
	 * Uses an empty identifier, so such an instance never equals any other under equals.
	 */
	public EstructuraCampo() {
		this("");
	}
	
	public EstructuraCampo(String identificador)
	{
		this.identificador = identificador;
		this.nombreCampo = "";
		this.tipoCampo = "";
		// Every field starts as mandatory until setObligatorio says otherwise.
		this.obligatorio = true;
	}
	
	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getNombreCampo() {
		return nombreCampo;
	}

	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	public int getTipoRegistro() {
		return tipoRegistro;
	}

	public void setTipoRegistro(int tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	public int getPosInicial() {
		return posInicial;
	}

	public void setPosInicial(int posInicial) {
		this.posInicial = posInicial;
		// Setting only the start first gives a provisional value, e.g. start 10 with end still 0
		// yields -10 until the end is set.
		longitud = posFinal - posInicial;
	}

	public int getPosFinal() {
		return posFinal;
	}

	public void setPosFinal(int posFinal) {
		this.posFinal = posFinal;
		longitud = posFinal - posInicial;
	}

	public String getTipoCampo() {
		return tipoCampo;
	}

	public void setTipoCampo(String tipoCampo) {
		this.tipoCampo = tipoCampo;
	}

	public void setObligatorio(boolean obligatorio) {
		this.obligatorio = obligatorio;
	}

	public boolean isObligatorio() {
		return obligatorio;
	}

	public int getLongitud() {
		return longitud;
	}

	
	public String getCampoTabla() {
		return campoTabla;
	}

	public void setCampoTabla(String campoTabla) {
		this.campoTabla = campoTabla;
	}

	public void addOpcionCampo(String opcionCampo)
	{
		// Created on first use, so getOpcionesCampo returns null until an option is added.
		if(opcionesCampo == null)
		{
			opcionesCampo = new ArrayList<String>();
		}
		
		// Duplicates are skipped and insertion order is kept.
		if(!opcionesCampo.contains(opcionCampo))
		{
			opcionesCampo.add(opcionCampo);
		}
	}

	public ArrayList<String> getOpcionesCampo() {
		return opcionesCampo;
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean rta = false;
		
		if(obj instanceof EstructuraCampo)
		{
			// A blank identifier never matches, not even itself; otherwise "ab" matches "AB".
			rta = identificador.trim().length() > 0 && identificador.equalsIgnoreCase(((EstructuraCampo)obj).identificador);
		}
		
		return rta;
	}
	
	@Override
	public int hashCode()
	{
		// A null identifier hashes to 0.
		int h = 0;
		
		if(identificador != null)
		{
			// Pliega cada carácter como lo compara equalsIgnoreCase.
			for(int i = 0; i < identificador.length(); i++)
			{
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(identificador.charAt(i)));
			}
		}
		
		return h;
	}
	
	/**
	 * Obtiene el tipo de campo como entero.
	 * @return 0 = Sin inicializar, 1 = Numerico, 2 = Alfanumerico, 3= Decimal, 4 = Fecha
	 */
	public int getTipoCampoAsInteger() {
		// Codes are matched ignoring case, so "d" gives 3; any unknown code stays 0.
		int rta = 0;
		
		if(tipoCampo.equalsIgnoreCase("A"))
		{
			rta = 2;
		}
		else if(tipoCampo.equalsIgnoreCase("D"))
		{
			rta = 3;
		}
		else if(tipoCampo.equalsIgnoreCase("F"))
		{
			rta = 4;
		}	
		else if(tipoCampo.equalsIgnoreCase("N"))
		{
			rta = 1;
		}
		
		return rta;
	}
	
    public String getValorInicialPorTipoCampo()
    {
    	// Unrecognized codes fall back to "0", the same as N.
    	String rta = "0";
		
		if(tipoCampo.equalsIgnoreCase("A"))
		{
			rta = "";
		}
		else if(tipoCampo.equalsIgnoreCase("D"))
		{
			rta = "0.0";
		}else if(tipoCampo.equalsIgnoreCase("F"))
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Yields today's date as yyyy-MM-dd, so the result changes with the day of the call.
			rta = sdf.format(new Date(System.currentTimeMillis()));
		}	
		else if(tipoCampo.equalsIgnoreCase("N"))
		{
			rta = "0";
		}
		
		return rta;
    }
	
	@Override
	public String toString() {
		
		// Produces text such as [ID,nombre,10,25].
		return new StringBuilder("[").append(
				identificador).append(",").append(
				nombreCampo).append(",").append(
				posInicial).append(",").append(
				posFinal).append("]").toString();
	}
}
