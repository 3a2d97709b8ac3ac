package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dordelix.interssi.commons.constant.CamposEnumeHL;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Objeto que obtiene todos los atributos necesarios para un registro de horas laboradas
 *
 */
public class EmpleadoHorasLabVO {
	
	
	
	/**
	 * This class does not override equals or hashCode, so two rows compare by identity.
	 */
	private String tipoIdAportante;
	private String numeroIdAportante;
	/**
	 * horasLab is separate from horas_lab. The constructor fills only the text value; horasLab
	 * stays 0 until setHorasLaboradas.
	 */
	private int horasLab;
	/**
	 * mes, anio, mesHL and anioHL are not filled by the constructor and stay null until set.
	 */
	private String mes;
	private String anio;	
	private String tipo_id;
	private String numero_id;
	private String horas_lab;
	private String mesHL;
	private String anioHL;
	/**
	 * Keyed by field code, in CamposEnumeHL declaration order.
	 */
	private Map<String,CampoHorasLaboradasVO> campos= new LinkedHashMap<String, CampoHorasLaboradasVO>();
    private List <CodigoError> errores = new ArrayList<CodigoError>();
    private List <CampoHorasLaboradasVO> camposconerror = new ArrayList<CampoHorasLaboradasVO>();
    private long indice;
    private boolean correccion;
	private boolean obligatorio;
	private boolean existe;
	private boolean corregido;
	private String tipoCotizante;
	private String subTipoCotizante;
	 
	
	
	
	

	
	
	
	
  
	/**
	 * Positional: valores.get(i) feeds the i-th CamposEnumeHL constant. Fewer values than
	 * constants throws IndexOutOfBoundsException, and extra values are ignored.
	 */
	public EmpleadoHorasLabVO(List<String> valores,int indice) throws Exception{
		
		
		
		int i=0;
		for(CamposEnumeHL campo: CamposEnumeHL.values()){
			
			// Each field class needs an accessible no-argument constructor, otherwise newInstance
			// throws.
			CampoHorasLaboradasVO empleado = (CampoHorasLaboradasVO) campo.getClase().newInstance();
			empleado.setValor(valores.get(i));
			this.campos.put(campo.getCodigo(), empleado);
			i++;
		}
		
		this.tipo_id=this.campos.get(CamposEnumeHL.TDOC.getCodigo()).getValor();
		this.numero_id=this.campos.get(CamposEnumeHL.NDOC.getCodigo()).getValor();
		this.horas_lab=this.campos.get(CamposEnumeHL.HLAB.getCodigo()).getValor();
		
		
		// The aportante fields, tipoCotizante and subTipoCotizante stay null here.
		this.indice=indice;
		
	}
	
	

	/**
	 * @return the campos
	 */
	public Map<String, CampoHorasLaboradasVO> getCampos() {
		return campos;
	}

	/**
	 * @param campos the campos to set
	 */
	public void setCampos(Map<String, CampoHorasLaboradasVO> campos) {
		this.campos = campos;
	}

	/**
	 * @return the tipoIdAportante
	 */
	public String getTipoIdAportante() {
		return tipoIdAportante;
	}

	/**
	 * @param tipoIdAportante the tipoIdAportante to set
	 */
	public void setTipoIdAportante(String tipoIdAportante) {
		this.tipoIdAportante = tipoIdAportante;
	}

	/**
	 * @return the numeroIdAportante
	 */
	public String getNumeroIdAportante() {
		return numeroIdAportante;
	}

	/**
	 * @param numeroIdAportante the numeroIdAportante to set
	 */
	public void setNumeroIdAportante(String numeroIdAportante) {
		this.numeroIdAportante = numeroIdAportante;
		
	}

	/**
	 * @return the horasLab
	 */
	public int getHorasLaboradas() {
		return horasLab;
	}

	/**
	 * @param horasLab the horasLab to set
	 */
	public void setHorasLaboradas(int horasLab) {
		this.horasLab = horasLab;
	}

	/**
	 * @return the errores
	 */
	public List<CodigoError> getErrores() {
		return errores;
	}

	/**
	 * @param errores the errores to set
	 */
	public void setErrores(List<CodigoError> errores) {
		this.errores = errores;
	}
	
	/**
	 * Appends to whatever list is current, including one passed to setErrores.
	 */
	public void anadirError(CodigoError e){
		this.errores.add(e);
	}
	
	public void anadirErrores(List<CodigoError> e){
		this.errores.addAll(e);
	}

	/**
	 * @return the indice
	 */
	public long getIndice() {
		return indice;
	}

	/**
	 * @param indice the indice to set
	 */
	public void setIndice(long indice) {
		this.indice = indice;
	}

	/**
	 * @return the tipo_id
	 */
	public String getTipo_id() {
		return tipo_id;
	}

	/**
	 * @param tipo_id the tipo_id to set
	 */
	public void setTipo_id(String tipo_id) {
		this.tipo_id = tipo_id;
	}

	/**
	 * @return the numero_id
	 */
	public String getNumero_id() {
		return numero_id;
	}

	/**
	 * @param numero_id the numero_id to set
	 */
	public void setNumero_id(String numero_id) {
		this.numero_id = numero_id;
	}

	/**
	 * @return the horas_lab
	 */
	public String getHoras_lab() {
		return horas_lab;
	}

	/**
	 * @param horas_lab the horas_lab to set
	 */
	public void setHoras_lab(String horas_lab) {
		this.horas_lab = horas_lab;
	}

	/**
	 * @return the camposconerror
	 */
	public List<CampoHorasLaboradasVO> getCamposconerror() {
		return camposconerror;
	}

	/**
	 * @param camposconerror the camposconerror to set
	 */
	public void setCamposconerror(List<CampoHorasLaboradasVO> camposconerror) {
		this.camposconerror = camposconerror;
	}

	
	public void anadirCampoConError(CampoHorasLaboradasVO campoHorasLaboradasVO) {
	
		this.camposconerror.add(campoHorasLaboradasVO);
		
	}


	/**
	 * @return the obligatorio
	 */
	public boolean isObligatorio() {
		return obligatorio;
	}


	/**
	 * @param obligatorio the obligatorio to set
	 */
	public void setObligatorio(boolean obligatorio) {
		this.obligatorio = obligatorio;
	}


	/**
	 * @return the existe
	 */
	public boolean isExiste() {
		return existe;
	}


	/**
	 * @param existe the existe to set
	 */
	public void setExiste(boolean existe) {
		this.existe = existe;
	}


	/**
	 * @return the corregido
	 */
	public boolean isCorregido() {
		return corregido;
	}


	/**
	 * @param corregido the corregido to set
	 */
	public void setCorregido(boolean corregido) {
		this.corregido = corregido;
	}


	/**
	 * @return the tipoCotizante
	 */
	public String getTipoCotizante() {
		return tipoCotizante;
	}


	/**
	 * @param tipoCotizante the tipoCotizante to set
	 */
	public void setTipoCotizante(String tipoCotizante) {
		this.tipoCotizante = tipoCotizante;
	}


	/**
	 * @return the subTipoCotizante
	 */
	public String getSubTipoCotizante() {
		return subTipoCotizante;
	}


	/**
	 * @param subTipoCotizante the subTipoCotizante to set
	 */
	public void setSubTipoCotizante(String subTipoCotizante) {
		this.subTipoCotizante = subTipoCotizante;
	}




	/**
	 * @return the mes
	 */
	public String getMes() {
		return mes;
	}




	/**
	 * @param mes the mes to set
	 */
	public void setMes(String mes) {
		this.mes = mes;
	}




	/**
	 * @return the anio
	 */
	public String getAnio() {
		return anio;
	}




	/**
	 * @param anio the anio to set
	 */
	public void setAnio(String anio) {
		this.anio = anio;
	}




	/**
	 * @return the mesHL
	 */
	public String getMesHL() {
		return mesHL;
	}




	/**
	 * @param mesHL the mesHL to set
	 */
	public void setMesHL(String mesHL) {
		this.mesHL = mesHL;
	}




	/**
	 * @return the anioHL
	 */
	public String getAnioHL() {
		return anioHL;
	}




	/**
	 * @param anioHL the anioHL to set
	 */
	public void setAnioHL(String anioHL) {
		this.anioHL = anioHL;
	}

	
	
	
}
