/*
 * Runs the configured validations for one pensioner detail line, and separately for a pensioner
 * file header, by looking up a list of ValidacionTO entries under a computed key and invoking each
 * by reflection with this object as the argument. Validation classes read the current header and
 * detail through the getters and record failures into the inherited error lists, which are reset
 * at the start of each run. A validation whose date has not passed is skipped. A validation marked
 * as blocking stops the rest once it has added an error under its own id.
 */
package net.dordelix.validaciones.validador.pensionado;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.ValidacionTO;
import net.dordelix.validaciones.validador.Validador;

import org.apache.commons.beanutils.MethodUtils;

public class Pensionado extends Validador {

	private LineaRegistroTipo1Pensionado lineaTipoRegistro1;

	private LineaRegistroTipo2Pensionado lineaTipoRegistro2;

	private List<LineaRegistroTipo2Pensionado> listaRegistro2;

	/**
	 * Also keeps the full list of detail lines so that validations can reach it through
	 * getListaRegistro2. The two-argument form below never touches that list, so calling it
	 * directly leaves whatever list was stored before.
	 */
	public void validar(LineaRegistroTipo1Pensionado pLineaRegistroTipo1, LineaRegistroTipo2Pensionado pLineaRegistroTipo2, List<LineaRegistroTipo2Pensionado> pListaRegistro2) {
		lineaTipoRegistro1 = pLineaRegistroTipo1;
		lineaTipoRegistro2 = pLineaRegistroTipo2;
		listaRegistro2 = pListaRegistro2;
		validar(pLineaRegistroTipo1, pLineaRegistroTipo2);
	}	
	
	/**
	 * Replaces listaErrores with a new list, so only the errors of this detail line remain after
	 * the call. The lookup key comes from obtenerLlave, which needs both lines set first.
	 */
	public void validar(LineaRegistroTipo1Pensionado pLineaRegistroTipo1, LineaRegistroTipo2Pensionado pLineaRegistroTipo2) {
		Class<?> clase = null;
		String llave = "";
		LinkedList<ValidacionTO> lstValidacion = null;
		Date fechaActual = new Date();
		ConcurrentHashMap<String, LinkedList<ValidacionTO>> mapaValidaciones = null;
		boolean bloqueado;
		try {
			lineaTipoRegistro1 = pLineaRegistroTipo1;
			lineaTipoRegistro2 = pLineaRegistroTipo2;
			// El detalle toma el tipo de archivo del encabezado, con el que se homologan sus errores.
			lineaTipoRegistro2.setTipoArchivo(lineaTipoRegistro1.getTipoArchivo());
			listaErrores = new ArrayList<ErrorTO>();
			// Must run after both lines are assigned, because obtenerLlave reads both fields.
			llave = obtenerLlave();
			
			mapaValidaciones = ConfiguracionesHelper.getMapaValidaciones();
			// A null map or a key with no entry records a configuration error. A key that maps to
			// an empty list records nothing and runs no validations.
			if (mapaValidaciones != null && mapaValidaciones.get(llave)!=null) {
				lstValidacion = mapaValidaciones.get(llave);
				if (lstValidacion != null && lstValidacion.size() > 0) {
					for (ValidacionTO lValidacion : lstValidacion) {
						try {
							validacionTO = lValidacion;
								// A new instance is built for every entry, before the date check.
								// A class that cannot be loaded is therefore reported even when
								// its validation is not yet in force. The class needs a public
								// no-argument constructor.
								clase = Class.forName(validacionTO.getClase());
								Object object=clase.newInstance();
 
							// Solo se ejecutan las validaciones sin fecha o cuya fecha de aplicacion ya paso
							if ((validacionTO.getFechaAplicacion() == null) || validacionTO.getFechaAplicacion().before(fechaActual)) {
								// Una excepción de la validación se registra como error de
								// procesamiento y el ciclo sigue con la siguiente validación.
								MethodUtils.invokeMethod(object, validacionTO.getMetodo(), this);
								// Una validacion que bloquea detiene el proceso si genero algun error
								if (validacionTO.isBloquea()) {
									// Scans every error recorded so far on this line for one
									// carrying the current validation's id. For example, with
									// entries A (blocking) and B, if A adds an error with A's id,
									// B is never invoked. Errors from earlier validations with
									// other ids do not block.
									bloqueado = false;
									for (ErrorTO error : listaErrores)
										if (error.getIdValidacion()
												.equals(validacionTO.getIdValidacion()))
											bloqueado = true;
									if (bloqueado)
										break;
								}
							}
						} catch (ClassNotFoundException e) {
							// Each reflection failure is recorded as a processing error whose
							// detail is the top stack frame, and the loop then moves on to the
							// next entry.
							registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO,  e.getStackTrace()[0] + "", "13-9", "", lineaTipoRegistro2);
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "13-9", "", lineaTipoRegistro2);
							e.printStackTrace();
						} catch (InstantiationException e) {
							registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "13-9", "", lineaTipoRegistro2);
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "13-9", "", lineaTipoRegistro2);
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							// The cause is the exception thrown inside the validation method
							// itself, so its text becomes the error detail.
							registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause() + "", "13-9", "", lineaTipoRegistro2);
							e.printStackTrace();
						}  
					}
				}
			}else {
				registrarErrores(CodigoError.PEN_CONFIGURACION_NO_INICIALIZADA, "13-17", "", lineaTipoRegistro2);
			}
		} catch (Exception e) {
			// Any exception not caught inside the loop is only printed and records no error.
			// Errors already added to listaErrores stay, and the remaining validations do not run.
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses a separate configuration map and a separate error list, listaErroresEncabezado, with
	 * the same date and blocking rules as the detail run.
	 */
	public void validarEncabezado(LineaRegistroTipo1Pensionado pLineaRegistroTipo1) {
		Class<?> clase;
		LinkedList<ValidacionTO> lstValidacion=null;
		Date fechaActual=new Date();
		boolean bloqueado;
		String llave;
		try{
			lineaTipoRegistro1=pLineaRegistroTipo1;
			listaErroresEncabezado=new ArrayList<ErrorTO>();
			// The file-type code takes precedence, and the planilla type is the key only when the
			// header has no file type.
			llave=lineaTipoRegistro1.getTipoArchivo()!=null?lineaTipoRegistro1.getTipoArchivo().getCodigo():lineaTipoRegistro1.getTipoPlanilla();
			// A null map here throws, and the outer catch turns that into a single processing
			// error.
			lstValidacion=ConfiguracionesHelper.getMapaValidacionesEncabezado().get(llave);
			if(lstValidacion!=null && lstValidacion.size()>0){
				for (ValidacionTO lValidacion : lstValidacion){
					try {
						validacionTO=lValidacion;
						clase=Class.forName(validacionTO.getClase());
						Object object=clase.newInstance();
						if(validacionTO.getFechaAplicacion()==null || validacionTO.getFechaAplicacion().before(fechaActual)){
							MethodUtils.invokeMethod(object,validacionTO.getMetodo(),this);
							if(validacionTO.isBloquea()){
								bloqueado=false;
								for(ErrorTO error:listaErroresEncabezado)
									if(error.getIdValidacion().equals(validacionTO.getIdValidacion()))
										bloqueado=true;
								if(bloqueado)
									break;
							}
						}
					} catch (ClassNotFoundException e) {
						// Only these three exceptions are handled per entry.
						// InstantiationException or IllegalAccessException reaches the outer
						// catch, which records one error and ends the loop.
						registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "", "", lineaTipoRegistro1);
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "", "", lineaTipoRegistro1);
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						// La excepción de una validación queda como error del encabezado y las
						// demás validaciones siguen.
						registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause() + "", "", "", lineaTipoRegistro1);
						e.printStackTrace();
					}
				}
			}
		}catch(Exception e){
			registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO,  e.getStackTrace()[0] + "", "13-9", "", lineaTipoRegistro1);
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds the configuration key by string concatenation. The file-type rules override the
	 * planilla rule.
	 */
	private String obtenerLlave(){
		String llave="";
		// Example: with pensioner type 9 and planilla "E", the key is "99E". With pension type 2
		// and planilla "E", it is "2E".
		llave=lineaTipoRegistro2.getTipoPensionado()==9?(99+lineaTipoRegistro1.getTipoPlanilla()):lineaTipoRegistro2.getTipoPension()+""+lineaTipoRegistro1.getTipoPlanilla();
		if(lineaTipoRegistro1.getTipoArchivo()!=null){
			// When a file type exists, the key becomes the pension type followed by the file-type
			// code, replacing the planilla-based key.
			llave=lineaTipoRegistro2.getTipoPension()+lineaTipoRegistro1.getTipoArchivo().getCodigo();
			// For PEN_CAJAS the prefix is always "1", whatever the pension type, so every detail
			// line of that file type uses a single validation list.
			if (lineaTipoRegistro1.getTipoArchivo().equals(TipoArchivo.PEN_CAJAS))
				llave=1+lineaTipoRegistro1.getTipoArchivo().getCodigo();
		}
		return llave;
	}

	public LineaRegistroTipo1Pensionado getLineaTipoRegistro1() {
		return lineaTipoRegistro1;
	}

	public void setLineaTipoRegistro1(LineaRegistroTipo1Pensionado lineaTipoRegistro1) {
		this.lineaTipoRegistro1 = lineaTipoRegistro1;
	}

	public LineaRegistroTipo2Pensionado getLineaTipoRegistro2() {
		return lineaTipoRegistro2;
	}

	public void setLineaTipoRegistro2(LineaRegistroTipo2Pensionado lineaTipoRegistro2) {
		this.lineaTipoRegistro2 = lineaTipoRegistro2;
	}

	/**
	 * Null unless it was set through the three-argument validar or this setter.
	 */
	public List<LineaRegistroTipo2Pensionado> getListaRegistro2() {
		return listaRegistro2;
	}

	public void setListaRegistro2(List<LineaRegistroTipo2Pensionado> listaRegistro2) {
		this.listaRegistro2 = listaRegistro2;
	}

}
