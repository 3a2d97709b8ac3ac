package net.dordelix.validaciones.entidad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.validaciones.to.CentroTrabajoDTO;

/**
 * 
 * Entity Bean para el manejo de los datos de un Registro de Aportante.
 */
public class RegistroAportante implements Serializable {
	
	/**
	 * Changing this value makes instances serialized with the current value fail to deserialize.
	 * Serialization also requires the contents of centrosDeTrabajo, tarifasClaseD and
	 * parametrosAportante to be serializable.
	 */
	private static final long serialVersionUID = 5432950147472902152L;
	private String tipoIdentificacion;
	private String numeroIdentificacion;
	private String sucursal;
	private int digitoVerificacion;
	private char tipoPersona;
	private String naturalezaJuridica;
	private int tipoEntidad;
	private char clase;
	private char formaPresentacion;
	private String direccion;
	private int departamento;
	private int municipio;
	private String actividad;
	private String telefono;
	private String fax;
	private String cajaCompensacion;
	private String arp;
	private int departamentoICBF;
	private String tipoIDRep;
	private String numeroIDRep;
	private String pApellidoRep;
	private String sApellidoRep;
	private String pNombreRep;
	private String sNombreRep;
	
	private String nombreSucursal;
	private int digitoVerificacionRep;
	private String fechaInicioConcordato;
	private String fechaFinActividades;
	private int tipoAccion;
	private String correo;
	private String razonSocial;
	private char aportaEM;
	private int codigoOperador;
	private char aportaAnticipado;
	private String codigoOriginador;
	private char aportaSIIF;
	private int tipoAportante;
	private String resolucion;
	private String fechaResolucion;
	private int departamentoResolucion;
	private int municipioResolucion;
	private String celular;
	private String envioInfoCelular;
	private char formaPago;
	private int intentos;
	private int confirmacionDA;
	private String inicioDebito;
	private String fechaMatriculaMercantil;
	private int estado;
	private boolean validaAsofondos = false;
	private String ben_1429_ccf; //permite almacenar los ccf que han reportado el beneficiario 1429
	private boolean estado_sucursal;
	private int departamentoMM;
	private boolean aportanteExceptuadoPagoModalidadElectronica;
	private String fechaFinAportanteExceptuadoPagoModalidadElectronica;
	
	private Date fechaUltimaActualizacion;
	
	private ConcurrentHashMap<String, Integer> parametrosAportante;
	
	private ArrayList<CentroTrabajoDTO> centrosDeTrabajo;
	
	private Map<String, Double> tarifasClaseD;


	public Date getFechaUltimaActualizacion() {
		return fechaUltimaActualizacion;
	}

	public void setFechaUltimaActualizacion(Date fechaUltimaActualizacion) {
		this.fechaUltimaActualizacion = fechaUltimaActualizacion;
	}

	public boolean isEstado_sucursal() {
		return estado_sucursal;
	}

	public void setEstado_sucursal(boolean estado_sucursal) {
		this.estado_sucursal = estado_sucursal;
	}

	public String getBen_1429_ccf() {
		return ben_1429_ccf;
	}

	public void setBen_1429_ccf(String ben_1429_ccf) {
		this.ben_1429_ccf = ben_1429_ccf;
	}

	/**
	 * This flag is independent of ben_1429_ccf. Setting one never updates the other, so callers
	 * must keep both consistent themselves.
	 */
	private boolean ben1429CCF = false;

	
	private String exoParafSalud; 

	/**
	 * Gives most fields a non-null placeholder so the strings can be read without null checks.
	 * Dates default to "1900-01-01" and single-character flags to 'a', which matches none of the
	 * 'S' checks. digitoVerificacion, departamentoMM, naturalezaJuridica, exoParafSalud, the
	 * exception fields and the three collections are not set here. They keep the Java defaults: 0,
	 * false or null.
	 */
	public RegistroAportante() {
		tipoIdentificacion = "";
		numeroIdentificacion = "";
		sucursal = "";
		tipoPersona = 'J';
		tipoEntidad = 97;
		clase = 'a';
		formaPresentacion = 'a';
		direccion = "";
		departamento = 0;
		municipio = 0;
		actividad = "";
		telefono = "";
		fax = "";
		cajaCompensacion = "";
		arp = "";
		departamentoICBF = 0;
		tipoIDRep = "";
		numeroIDRep = "";
		pApellidoRep = "";
		sApellidoRep = "";
		pNombreRep = "";
		sNombreRep = "";
		nombreSucursal = "";
		digitoVerificacionRep = -1;
		fechaInicioConcordato = "1900-01-01";
		fechaFinActividades = "1900-01-01";
		tipoAccion = -1;
		correo = "";
		razonSocial = "";
		aportaEM = 'a';
		codigoOperador = 86;
		aportaAnticipado = 'a';
		codigoOriginador = "";
		aportaSIIF = 'a';
		tipoAportante = -1;
		resolucion = "";
		fechaResolucion = "1900-01-01";
		departamentoResolucion = 0;
		municipioResolucion = 0;
		celular = "";
		envioInfoCelular = "";
		formaPago = 'a';
		intentos = 0;
		confirmacionDA = 97;
		inicioDebito = "190001";
		estado = 0;
		fechaMatriculaMercantil = "1900-01-01";
	}

	/**
	 * @return the actividad
	 */
	public String getActividad() {
		return actividad;
	}

	/**
	 * @param actividad
	 *            the actividad to set
	 */
	public void setActividad(String actividad) {
		this.actividad = actividad;
	}

	/**
	 * @return the aportaAnticipado
	 */
	public char getAportaAnticipado() {
		return aportaAnticipado;
	}

	/**
	 * @param aportaAnticipado
	 *            the aportaAnticipado to set
	 */
	public void setAportaAnticipado(char aportaAnticipado) {
		this.aportaAnticipado = aportaAnticipado;
	}

	/**
	 * @return true si aportaEM es 'S'
	 */
	public boolean isAportaEM() {
		// Only an uppercase 'S' counts as true. The default 'a', a lowercase 's' and every other
		// character all give false. getAportaEM returns the raw character.
		if (aportaEM == 'S') {
			return true;
		}
		return false;
	}
	
	public char getAportaEM() {
		return aportaEM;
	}

	/**
	 * @param aportaEM
	 *            the aportaEM to set
	 */
	public void setAportaEM(char aportaEM) {
		this.aportaEM = aportaEM;
	}

	/**
	 * @return the aportaSIIF
	 */
	public char getAportaSIIF() {
		return aportaSIIF;
	}

	/**
	 * @param aportaSIIF
	 *            the aportaSIIF to set
	 */
	public void setAportaSIIF(char aportaSIIF) {
		this.aportaSIIF = aportaSIIF;
	}

	/**
	 * @return the arp
	 */
	public String getArp() {
		return arp;
	}

	/**
	 * @param arp
	 *            the arp to set
	 */
	public void setArp(String arp) {
		this.arp = arp;
	}

	/**
	 * @return the cajaCompensacion
	 */
	public String getCajaCompensacion() {
		return cajaCompensacion;
	}

	/**
	 * @param cajaCompensacion
	 *            the cajaCompensacion to set
	 */
	public void setCajaCompensacion(String cajaCompensacion) {
		this.cajaCompensacion = cajaCompensacion;
	}

	/**
	 * @return the celular
	 */
	public String getCelular() {
		return celular;
	}

	/**
	 * @param celular
	 *            the celular to set
	 */
	public void setCelular(String celular) {
		this.celular = celular;
	}

	/**
	 * @return the clase
	 */
	public char getClase() {
		return clase;
	}

	/**
	 * @param clase
	 *            the clase to set
	 */
	public void setClase(char clase) {
		this.clase = clase;
	}

	/**
	 * @return the codigoOperador
	 */
	public int getCodigoOperador() {
		return codigoOperador;
	}

	/**
	 * @param codigoOperador
	 *            the codigoOperador to set
	 */
	public void setCodigoOperador(int codigoOperador) {
		this.codigoOperador = codigoOperador;
	}

	/**
	 * @return the codigoOriginador
	 */
	public String getCodigoOriginador() {
		return codigoOriginador;
	}

	/**
	 * @param codigoOriginador
	 *            the codigoOriginador to set
	 */
	public void setCodigoOriginador(String codigoOriginador) {
		this.codigoOriginador = codigoOriginador;
	}

	/**
	 * @return the confirmacionDA
	 */
	public int getConfirmacionDA() {
		return confirmacionDA;
	}

	/**
	 * @param confirmacionDA
	 *            the confirmacionDA to set
	 */
	public void setConfirmacionDA(int confirmacionDA) {
		this.confirmacionDA = confirmacionDA;
	}

	/**
	 * @return the correo
	 */
	public String getCorreo() {
		return correo;
	}

	/**
	 * @param correo
	 *            the correo to set
	 */
	public void setCorreo(String correo) {
		this.correo = correo;
	}

	/**
	 * @return the departamento
	 */
	public int getDepartamento() {
		return departamento;
	}

	/**
	 * @param departamento
	 *            the departamento to set
	 */
	public void setDepartamento(int departamento) {
		this.departamento = departamento;
	}

	/**
	 * @return the departamentoICBF
	 */
	public int getDepartamentoICBF() {
		return departamentoICBF;
	}

	/**
	 * @param departamentoICBF
	 *            the departamentoICBF to set
	 */
	public void setDepartamentoICBF(int departamentoICBF) {
		this.departamentoICBF = departamentoICBF;
	}

	/**
	 * @return the departamentoResolucion
	 */
	public int getDepartamentoResolucion() {
		return departamentoResolucion;
	}

	/**
	 * @param departamentoResolucion
	 *            the departamentoResolucion to set
	 */
	public void setDepartamentoResolucion(int departamentoResolucion) {
		this.departamentoResolucion = departamentoResolucion;
	}

	/**
	 * @return the digitoVerificacion
	 */
	public int getDigitoVerificacion() {
		return digitoVerificacion;
	}

	/**
	 * This is recomputed from numeroIdentificacion on every call. It does not read or update the
	 * stored digitoVerificacion, so the two can differ until a caller compares them.
	 */
	public int getDigitoVerificacionCalculado() {
		return obtenerDigitoVerificacion(numeroIdentificacion);
	}

	/**
	 * @return el digito de verificacion calculado (modulo 11) para el nit
	 */
	public int obtenerDigitoVerificacion(String nit) {
		// Computes the check digit from the weight table ModE. The weights are right-aligned to
		// the nit, so the last digit of the nit always takes the last weight. A 9-digit nit, for
		// example, uses weights 9 through 17. The nit must be non-null, at most 18 characters long
		// and made only of ASCII digits. A longer nit gives a negative index and throws
		// ArrayIndexOutOfBoundsException.
		int Tacum = 0;
		int peso = 0;
		int tam = nit.length();
		for (int i = 0; i < tam; i++) {
			peso = ModE[18 - nit.length() + i];
			// Subtracting 48 ('0') turns an ASCII digit character into its numeric value, so '7'
			// becomes 7.
			int elem = ((int) nit.charAt(i) - 48);
			Tacum = Tacum + peso * elem;
		}
		int DigC = 0;
		// These three lines compute Tacum mod 11 by integer division. With Tacum = 50: calcB = 4,
		// calcC = 44 and calcD = 6.
		int calcB = Tacum / 11;
		int calcC = calcB * 11;
		int calcD = Tacum - calcC;
		// Remainders 0 and 1 map to themselves; any other remainder r gives 11 - r. So the result
		// is always between 0 and 9. Tacum = 50 gives 11 - 6 = 5, and Tacum = 100 gives remainder
		// 1, so the digit is 1.
		if (calcD == 0) {
			DigC = 0;
		} else if (calcD == 1) {
			DigC = 1;
		} else {
			DigC = 11 - calcD;
		}
		return DigC;
	}

	/**
	 * @param digitoVerificacion
	 *            the digitoVerificacion to set
	 */
	public void setDigitoVerificacion(int digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}

	/**
	 * @return the digitoVerificacionRep
	 */
	public int getDigitoVerificacionRep() {
		return digitoVerificacionRep;
	}

	/**
	 * @param digitoVerificacionRep
	 *            the digitoVerificacionRep to set
	 */
	public void setDigitoVerificacionRep(int digitoVerificacionRep) {
		this.digitoVerificacionRep = digitoVerificacionRep;
	}

	/**
	 * @return the direccion
	 */
	public String getDireccion() {
		return direccion;
	}

	/**
	 * @param direccion
	 *            the direccion to set
	 */
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * @param fax
	 *            the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * @return the fechaFinActividades
	 */
	public String getFechaFinActividades() {
		return fechaFinActividades;
	}

	/**
	 * @param fechaFinActividades
	 *            the fechaFinActividades to set
	 */
	public void setFechaFinActividades(String fechaFinActividades) {
		this.fechaFinActividades = fechaFinActividades;
	}

	/**
	 * @return the fechaInicioConcordato
	 */
	public String getFechaInicioConcordato() {
		return fechaInicioConcordato;
	}

	/**
	 * @param fechaInicioConcordato
	 *            the fechaInicioConcordato to set
	 */
	public void setFechaInicioConcordato(String fechaInicioConcordato) {
		this.fechaInicioConcordato = fechaInicioConcordato;
	}

	/**
	 * @return the fechaResolucion
	 */
	public String getFechaResolucion() {
		return fechaResolucion;
	}

	/**
	 * @param fechaResolucion
	 *            the fechaResolucion to set
	 */
	public void setFechaResolucion(String fechaResolucion) {
		this.fechaResolucion = fechaResolucion;
	}

	/**
	 * @return the formaPago
	 */
	public char getFormaPago() {
		return formaPago;
	}

	/**
	 * @param formaPago
	 *            the formaPago to set
	 */
	public void setFormaPago(char formaPago) {
		this.formaPago = formaPago;
	}

	/**
	 * @return the formaPresentacion
	 */
	public char getFormaPresentacion() {
		return formaPresentacion;
	}

	/**
	 * @param formaPresentacion
	 *            the formaPresentacion to set
	 */
	public void setFormaPresentacion(char formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	/**
	 * @return the inicioDebito
	 */
	public String getInicioDebito() {
		return inicioDebito;
	}

	/**
	 * @param inicioDebito
	 *            the inicioDebito to set
	 */
	public void setInicioDebito(String inicioDebito) {
		this.inicioDebito = inicioDebito;
	}

	/**
	 * @return the intentos
	 */
	public int getIntentos() {
		return intentos;
	}

	/**
	 * @param intentos
	 *            the intentos to set
	 */
	public void setIntentos(int intentos) {
		this.intentos = intentos;
	}

	/**
	 * @return the municipio
	 */
	public int getMunicipio() {
		return municipio;
	}

	/**
	 * @param municipio
	 *            the municipio to set
	 */
	public void setMunicipio(int municipio) {
		this.municipio = municipio;
	}

	/**
	 * @return the municipioResolucion
	 */
	public int getMunicipioResolucion() {
		return municipioResolucion;
	}

	/**
	 * @param municipioResolucion
	 *            the municipioResolucion to set
	 */
	public void setMunicipioResolucion(int municipioResolucion) {
		this.municipioResolucion = municipioResolucion;
	}

	/**
	 * @return the nombreSucursal
	 */
	public String getNombreSucursal() {
		return nombreSucursal;
	}

	/**
	 * @param nombreSucursal
	 *            the nombreSucursal to set
	 */
	public void setNombreSucursal(String nombreSucursal) {
		this.nombreSucursal = nombreSucursal;
	}

	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	/**
	 * @param numeroIdentificacion
	 *            the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	/**
	 * @return the numeroIDRep
	 */
	public String getNumeroIDRep() {
		return numeroIDRep;
	}

	/**
	 * @param numeroIDRep
	 *            the numeroIDRep to set
	 */
	public void setNumeroIDRep(String numeroIDRep) {
		this.numeroIDRep = numeroIDRep;
	}

	/**
	 * @return the pApellidoRep
	 */
	public String getPApellidoRep() {
		return pApellidoRep;
	}

	/**
	 * @param apellidoRep
	 *            the pApellidoRep to set
	 */
	public void setPApellidoRep(String apellidoRep) {
		this.pApellidoRep = apellidoRep;
	}

	/**
	 * @return the pNombreRep
	 */
	public String getPNombreRep() {
		return pNombreRep;
	}

	/**
	 * @param nombreRep
	 *            the pNombreRep to set
	 */
	public void setPNombreRep(String nombreRep) {
		this.pNombreRep = nombreRep;
	}

	/**
	 * @return the razonSocial
	 */
	public String getRazonSocial() {
		return razonSocial;
	}

	/**
	 * @param razonSocial
	 *            the razonSocial to set
	 */
	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	/**
	 * @return the resolucion
	 */
	public String getResolucion() {
		return resolucion;
	}

	/**
	 * @param resolucion
	 *            the resolucion to set
	 */
	public void setResolucion(String resolucion) {
		this.resolucion = resolucion;
	}

	/**
	 * @return the sApellidoRep
	 */
	public String getSApellidoRep() {
		return sApellidoRep;
	}

	/**
	 * @param apellidoRep
	 *            the sApellidoRep to set
	 */
	public void setSApellidoRep(String apellidoRep) {
		this.sApellidoRep = apellidoRep;
	}

	/**
	 * @return the sNombreRep
	 */
	public String getSNombreRep() {
		return sNombreRep;
	}

	/**
	 * @param nombreRep
	 *            the sNombreRep to set
	 */
	public void setSNombreRep(String nombreRep) {
		this.sNombreRep = nombreRep;
	}

	/**
	 * @return the sucursal
	 */
	public String getSucursal() {
		return sucursal;
	}

	/**
	 * @param sucursal
	 *            the sucursal to set
	 */
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		return telefono;
	}

	/**
	 * @param telefono
	 *            the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	/**
	 * @return the tipoAccion
	 */
	public int getTipoAccion() {
		return tipoAccion;
	}

	/**
	 * @param tipoAccion
	 *            the tipoAccion to set
	 */
	public void setTipoAccion(int tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	/**
	 * @return the tipoAportante
	 */
	public int getTipoAportante() {
		return tipoAportante;
	}

	/**
	 * @param tipoAportante
	 *            the tipoAportante to set
	 */
	public void setTipoAportante(int tipoAportante) {
		this.tipoAportante = tipoAportante;
	}

	/**
	 * @return the tipoEntidad
	 */
	public int getTipoEntidad() {
		return tipoEntidad;
	}

	/**
	 * @param tipoEntidad
	 *            the tipoEntidad to set
	 */
	public void setTipoEntidad(int tipoEntidad) {
		this.tipoEntidad = tipoEntidad;
	}

	/**
	 * @return the tipoIdentificacion
	 */
	public String getTipoIdentificacion() {
		return tipoIdentificacion;
	}

	/**
	 * @param tipoIdentificacion
	 *            the tipoIdentificacion to set
	 */
	public void setTipoIdentificacion(String tipoIdentificacion) {
		this.tipoIdentificacion = tipoIdentificacion;
	}

	/**
	 * @return the tipoIDRep
	 */
	public String getTipoIDRep() {
		return tipoIDRep;
	}

	/**
	 * @param tipoIDRep
	 *            the tipoIDRep to set
	 */
	public void setTipoIDRep(String tipoIDRep) {
		this.tipoIDRep = tipoIDRep;
	}

	/**
	 * @return the tipoPersona
	 */
	public char getTipoPersona() {
		return tipoPersona;
	}

	/**
	 * @param tipoPersona
	 *            the tipoPersona to set
	 */
	public void setTipoPersona(char tipoPersona) {
		this.tipoPersona = tipoPersona;
	}
	
	/**
	 * @return the envioInfoCelular
	 */
	public String getEnvioInfoCelular() {
		return envioInfoCelular;
	}
	/**
	 * @param envioInfoCelular the envioInfoCelular to set
	 */
	public void setEnvioInfoCelular(String envioInfoCelular) {
		this.envioInfoCelular = envioInfoCelular;
	}
	/**
	 * @return the estado
	 */
	public int getEstado() {
		return estado;
	}
	/**
	 * @param estado the estado to set
	 */
	public void setEstado(int estado) {
		this.estado = estado;
	}
	/**
	 * @return the validaAsofondos
	 */
	public boolean isValidaAsofondos() {
		return validaAsofondos;
	}
	/**
	 * @param validaAsofondos the validaAsofondos to set
	 */
	public void setValidaAsofondos(boolean validaAsofondos) {
		this.validaAsofondos = validaAsofondos;
	}
	/**
	 * @return the fechaMatriculaMercantil
	 */
	public String getFechaMatriculaMercantil() {
		return fechaMatriculaMercantil;
	}
	/**
	 * @param fechaMatriculaMercantil the fechaMatriculaMercantil to set
	 */
	public void setFechaMatriculaMercantil(String fechaMatriculaMercantil) {
		this.fechaMatriculaMercantil = fechaMatriculaMercantil;
	}
	/**
	 * @return the tarifasClaseD
	 */
	public Map<String, Double> getTarifasClaseD() {
		// This is the same reference that was passed to the setter. It is null until a map is set.
		return tarifasClaseD;
	}
	/**
	 * @param tarifasClaseD the tarifasClaseD to set
	 */
	public void setTarifasClaseD(Map<String, Double> tarifasClaseD) {
		this.tarifasClaseD = tarifasClaseD;
	}

	public boolean isBen1429CCF() {
		return ben1429CCF;
	}

	public void setBen1429CCF(boolean ben1429ccf) {
		ben1429CCF = ben1429ccf;
	}
	
	/**
	 * This is the list held by this object, not a copy. It may be null, as explained for
	 * addCentroDeTrabajo.
	 */
	public ArrayList<CentroTrabajoDTO> getCentrosDeTrabajo() {
		return centrosDeTrabajo;
	}

	public void setCentrosDeTrabajo(ArrayList<CentroTrabajoDTO> centrosDeTrabajo) {
		this.centrosDeTrabajo = centrosDeTrabajo;
	}
	
	/**
	 * Creates the list on first use, so getCentrosDeTrabajo returns null until a centre has been
	 * added or a list has been set. Duplicates and null elements are appended without a check.
	 */
	public void addCentroDeTrabajo(CentroTrabajoDTO centroTrabajo) {
		if (centrosDeTrabajo == null) {
			centrosDeTrabajo = new ArrayList<CentroTrabajoDTO>();
		}
		centrosDeTrabajo.add(centroTrabajo);		
	}

	/**
	 * Returns null when there is no list, when the list is empty, or when no element matches. The
	 * match goes through contains/indexOf on a probe that carries only the code. So the lookup
	 * succeeds only if CentroTrabajoDTO.equals treats that probe as equal to a stored element.
	 * With duplicates, indexOf returns the first one.
	 */
	public CentroTrabajoDTO getCentroTrabajo(String codigoCentroTrabajo) {
		CentroTrabajoDTO rta = null;
		if (centrosDeTrabajo!=null && centrosDeTrabajo.size()>0) {
			CentroTrabajoDTO c = new CentroTrabajoDTO();
			c.setCodigo(codigoCentroTrabajo);
			if (centrosDeTrabajo.contains(c)) {
				rta = centrosDeTrabajo.get(centrosDeTrabajo.indexOf(c));
			}
			
		}		
		return rta;
	}
	
	// pesos para el calculo del digito de verificacion, alineados a la derecha del nit
	private static final int ModE[] = { 0x53, 0x4F, 0x49, 0x47, 0x43, 0x3B,
		     0x35, 0x2F, 0x2B, 0x29, 0x25, 0x1D, 0x17, 0x13, 0x11, 0x0D,
		     0x07, 0x03 };
	
	
	
	
	/**
	 * Returns the stored map itself, so changes made by the caller are visible in this object.
	 * Being a ConcurrentHashMap, it rejects null keys and null values.
	 */
	public ConcurrentHashMap<String, Integer> getParametrosAportante() {
	return parametrosAportante;
}
	
	public void setParametrosAportante(
			ConcurrentHashMap<String, Integer> parametrosAportante) {
		this.parametrosAportante = parametrosAportante;
}

	public int getDepartamentoMM() {
		return departamentoMM;
	}

	public void setDepartamentoMM(int departamentoMM) {
		this.departamentoMM = departamentoMM;
	}

	public String getExoParafSalud() {
		// A null value reads as an empty string here, while the field itself stays null.
		return exoParafSalud == null ? "" : exoParafSalud;
	}

	public void setExoParafSalud(String exoParafSalud) {
		this.exoParafSalud = exoParafSalud;
	}
	
	/**
	 * Case-sensitive: only the exact string "S" gives true, and null gives false.
	 */
	public boolean isExoParafSalud() {
		if (exoParafSalud !=null && exoParafSalud.equals("S")) {
			return true;
		}
		return false;
	}

	
	public boolean isAportanteExceptuadoPagoModalidadElectronica() {
		return aportanteExceptuadoPagoModalidadElectronica;
	}

	public void setAportanteExceptuadoPagoModalidadElectronica(
			boolean aportanteExceptuadoPagoModalidadElectronica) {
		this.aportanteExceptuadoPagoModalidadElectronica = aportanteExceptuadoPagoModalidadElectronica;
	}

	public String getFechaFinAportanteExceptuadoPagoModalidadElectronica() {
		return fechaFinAportanteExceptuadoPagoModalidadElectronica;
	}

	public void setFechaFinAportanteExceptuadoPagoModalidadElectronica(
			String fechaFinAportanteExceptuadoPagoModalidadElectronica) {
		this.fechaFinAportanteExceptuadoPagoModalidadElectronica = fechaFinAportanteExceptuadoPagoModalidadElectronica;
	}


	public String getNaturalezaJuridica() {
		return naturalezaJuridica;
	}

	public void setNaturalezaJuridica(String naturalezaJuridica) {
		this.naturalezaJuridica = naturalezaJuridica;
	}
	
	
}
